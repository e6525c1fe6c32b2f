/*
 * Draws each character with the platform monospace typeface, sized to the cell height and placed
 * with its top at the draw point. Half-width characters are stretched to double width unless
 * setScaleX gives a positive override; colon and period keep normal width and get a half-cell
 * advance. Size, scale and slant are written into the inherited paint on every drawGlyph call.
 */
package net.talvezo.textfont;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;

import net.talvezo.text.glyph.GlyphRenderer;

public class TextFontGlyph extends GlyphRenderer {

    private float scaleX;
    private float skew;

    public TextFontGlyph() {
        scaleX = 0f;
        skew = 0f;
    }

    @Override
    public int getGlyphWidth() {
        return -1;
    }
    @Override
    public int getGlyphHeight() {
        return -1;
    }

    @Override
    public List getContours() {
        return null;
    }

    @Override
    public int getCharWidth(char c) {
        int advance;
        if( ':' == c || '.' == c ) {
            advance = getMaxWidth()/2 + charSpacing;
        } else {
            advance = getMaxWidth() + charSpacing;
        }
        return advance;
    }
 
    @Override
    public GlyphRenderer setSlant(float skew) {
        return setSkew(skew);
    }

    public TextFontGlyph setSkew(float skew) {
        this.skew = skew;
        return this;
    }

    @Override
    public void drawGlyph(Canvas canvas, char c, float drawPointX, float drawPointY) {
    	try {
            float zoomX = 1f;
            // half-width characters are stretched to the width of full-width ones
            if( ! isFullWidth(String.valueOf(c)) && ':' != c && '.' != c ) {  
            	zoomX = 2f;
            }
            if( 0 < scaleX ) {
                zoomX = scaleX;
            }
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setTextSize(getMaxHeight());
            paint.setTextScaleX(zoomX);
            // Maps degrees to the paint's skew factor: 45 gives -1.57, and a negative factor leans
            // the text right.
            paint.setTextSkewX(skew/45f*-1.57f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float ascent = fm.ascent;
            // ascent is negative, so -ascent moves the baseline down from the cell top.
            float baseline = -ascent;
            canvas.drawText(String.valueOf(c), drawPointX, drawPointY+baseline, paint);
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * True when str holds no printable ASCII and no half-width katakana (U+FF61 to U+FF9F); an
     * empty string also counts as full width.
     */
    public boolean isFullWidth(String str) {
        return str.matches("[^ -~\uFF61-\uFF9F]*");
    }

    public void setScaleX(float scale) {
        this.scaleX = scale;
    }

}

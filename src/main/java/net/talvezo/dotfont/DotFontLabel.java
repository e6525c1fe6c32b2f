package net.talvezo.dotfont;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.font.base.BaseLabel;
import net.talvezo.color.ColorParser;

public class DotFontLabel extends BaseLabel {

    private DotStyle style = DotStyle.DOT_1;
    private float skew = 0;

    /**
     * Draws the shadow, then the outline, then the fill, all at the same origin so each later
     * layer covers the earlier ones. Returns the label's bounds.
     */
    public Rect drawLabel(Canvas canvas, String label) {
        DotFontGlyph glyph = new DotFontGlyph();
        glyph.setStyle(this.style)
            .setSkew(skew)
            .setFill(ColorParser.parseColor(fillColor))
            .setStyle(Paint.Style.FILL_AND_STROKE)
            .setStrokeWidth(fillStroke)
            .setSize(size)
            .setSpacing(spacing)
            .setGlyphSize(glyphSize)
            .build();
        DotFontGlyph outlineGlyph = null;
        if( null != outlineColor ) {
            outlineGlyph = new DotFontGlyph();
            outlineGlyph.setStyle(this.style)
                .setSkew(skew)
                .setFill(ColorParser.parseColor(outlineColor))
                .setStyle(Paint.Style.FILL_AND_STROKE)
                .setStrokeWidth(outlineStroke)
                .setSize(size)
                .setSpacing(spacing)
                .setGlyphSize(glyphSize)
                .build();
        }
        DotFontGlyph shadowGlyph = null;
        // The shadow is drawn only when a shadow colour is set, using the text from toShadowText
        // rather than the label itself.
        if( null != shadowColor ) {
            shadowGlyph = new DotFontGlyph();
            shadowGlyph.setStyle(this.style)
                .setSkew(skew)
                .setFill(ColorParser.parseColor(shadowColor))
                .setStyle(Paint.Style.FILL_AND_STROKE)
                .setStrokeWidth(shadowStroke)
                .setSize(size)
                .setSpacing(spacing)
                .setGlyphSize(glyphSize)
                .setFilled(false)
                .build();
        }
        
        // The position is worked out from the size of the whole canvas, not from a clip.
        int bitmapWidth = canvas.getWidth();
        int bitmapHeight = canvas.getHeight();
        int width = glyph.measure(label);
        int height = glyph.getSize();
        // -10000 / -10002 / -10004: centre, left, right
        if( -10000 == x ) {
            // The offset is applied only in the centred case. The resolved value is written back
            // into x, so later calls see a real coordinate and not the marker.
            x = (bitmapWidth-width)/2 + offsetX;
        } else if( -10002 == x ) {
            x = 0;
        } else if( -10004 == x ) {
            x = bitmapWidth-width;
        }
        // -10001 / -10003 / -10005: centre, top, bottom
        if( -10001 == y ) {
            // Centring vertically uses getSize() as the label's height.
            y = (bitmapHeight-height)/2 + offsetY;
        } else if( -10003 == y ) {
            y = 0;
        } else if( -10005 == y ) {
            y = bitmapHeight-height;
        }
        if( null != shadowGlyph ) {
            shadowGlyph.drawString(canvas, x, y, shadowGlyph.toShadowText(label));
        }
        if( null != outlineGlyph ) {
            outlineGlyph.drawString(canvas, x, y, label);
        }
        glyph.drawString(canvas, x, y, label);

        Rect clip = new Rect();
        clip.left = x;
        clip.top = y;
        clip.right = x + width;
        clip.bottom = y + height;
        return clip;
    }

    public DotFontLabel setStyle(DotStyle style) {
        this.style = style;
        return this;
    }

    public DotFontLabel setSkew(float skew) {
        this.skew = skew;
        return this;
    }
    
}

/*
 * Draws a label in the monospace text font with an optional outline under the fill, resolving the
 * position from offsetX and offsetY like the dot label but adding shiftX and shiftY in every case,
 * and returns the rect the label covers.
 */
package net.talvezo.textfont;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.text.glyph.GlyphStyle;
import net.talvezo.color.ColorParser;

public class TextFontLabel extends GlyphStyle {

    private float skew = 0;
    /**
     * 0 leaves TextFontGlyph's automatic width choice; a positive value forces that horizontal
     * scale on every character.
     */
    private float scale = 0f;

    public Rect drawLabel(Canvas canvas, String label) {
        TextFontGlyph glyph = new TextFontGlyph();
        glyph.setColor(ColorParser.parseColor(color))
            .setStyle(Paint.Style.FILL_AND_STROKE)
            .setSlant(skew)
            .setStrokeWidth(fillStroke)
            .setMaxHeight(cellHeight)
            .setCharSpacingRatio(spacing)
            .setMaxWidth(cellWidth)
            .buildPaths();
        // setScaleX returns void and exists only on TextFontGlyph, so it is called after the chain
        // rather than inside it.
        glyph.setScaleX(scale);
        TextFontGlyph outlineGlyph = null;
        if( null != outlineColor ) {
            outlineGlyph = new TextFontGlyph();
            outlineGlyph.setColor(ColorParser.parseColor(outlineColor))
                 .setStyle(Paint.Style.FILL_AND_STROKE)
                 .setSlant(skew)
                 .setStrokeWidth(outlineStroke)
                 .setMaxHeight(cellHeight)
                 .setCharSpacingRatio(spacing)
                 .setMaxWidth(cellWidth)
                 .buildPaths();
            outlineGlyph.setScaleX(scale);
        }

        int bitmapWidth = canvas.getWidth();
        int bitmapHeight = canvas.getHeight();
        // Measured with the fill renderer; the outline shares its cell size and spacing, so one
        // measure serves both.
        int width = glyph.measureText(label);
        int height = glyph.getMaxHeight();
        // The resolved position is kept in x and y, so the fields keep their alignment codes for
        // the next call.
        int x = offsetX;
        int y = offsetY;
        // -10000 / -10002 / -10004: centre, left, right
        if( -10000 == offsetX ) {
            // Example: a 480-wide canvas and a 300-wide label give x = 90, before shiftX is added
            // below.
            x = (bitmapWidth-width)/2;
        } else if( -10002 == offsetX ) {
            x = 0;
        } else if( -10004 == offsetX ) {
            x = bitmapWidth-width;
        }
        // -10001 / -10003 / -10005: centre, top, bottom
        if( -10001 == offsetY ) {
            y = (bitmapHeight-height)/2;
        } else if( -10003 == offsetY ) {
            y = 0;
        } else if( -10005 == offsetY ) {
            y = bitmapHeight-height;
        }
        // The offset is added after the position is resolved, even when x and y are plain
        // coordinates.
        x += shiftX;
        y += shiftY;
        // The outline is drawn first so the fill covers its middle.
        if( null != outlineGlyph ) {
            outlineGlyph.drawText(canvas, x, y, label);
        }
        glyph.drawText(canvas, x, y, label);

        // The rect includes the shift but not the skew lean or any stroke width.
        Rect clip = new Rect();
        clip.left = x;
        clip.top = y;
        clip.right = x + width;
        clip.bottom = y + height;
        return clip;
    }

    public TextFontLabel setSkew(float skew) {
        this.skew = skew;
        return this;
    }

    /**
     * Takes effect at the next drawLabel; returns void, unlike setSkew.
     */
    public void setScale(float scale){
        this.scale = scale;
    }

}

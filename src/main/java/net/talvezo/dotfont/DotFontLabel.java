/*
 * Draws a text label in the dot font onto a canvas, layering an optional shadow, an optional
 * outline and the main fill, each from its own DotFontGlyph set up from the inherited GlyphStyle
 * fields. The position comes from offsetX and offsetY, which hold either a coordinate or an
 * alignment code, and the rectangle the label occupies is returned.
 */
package net.talvezo.dotfont;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.text.glyph.GlyphStyle;
import net.talvezo.color.ColorParser;

public class DotFontLabel extends GlyphStyle {

    /**
     * Applied to every renderer drawLabel builds, so shadow, outline and fill share one dot look.
     */
    private DotStyle style = DotStyle.DOT_1;
    private float skew = 0;

    public Rect drawLabel(Canvas canvas, String label) {
        DotFontGlyph glyph = new DotFontGlyph();
        // The DotStyle overload of setStyle returns DotFontGlyph so setSkew can follow; the later
        // setStyle is the inherited Paint.Style overload.
        glyph.setStyle(this.style)
            .setSkew(skew)
            .setColor(ColorParser.parseColor(color))
            .setStyle(Paint.Style.FILL_AND_STROKE)
            .setStrokeWidth(fillStroke)
            .setMaxHeight(cellHeight)
            .setCharSpacingRatio(spacing)
            .setMaxWidth(cellWidth)
            .buildPaths();
        DotFontGlyph outlineGlyph = null;
        if( null != outlineColor ) {
            outlineGlyph = new DotFontGlyph();
            outlineGlyph.setStyle(this.style)
                .setSkew(skew)
                .setColor(ColorParser.parseColor(outlineColor))
                .setStyle(Paint.Style.FILL_AND_STROKE)
                .setStrokeWidth(outlineStroke)
                .setMaxHeight(cellHeight)
                .setCharSpacingRatio(spacing)
                .setMaxWidth(cellWidth)
                .buildPaths();
        }
        DotFontGlyph shadowGlyph = null;
        // The shadow is drawn only when a shadow colour is set, using the text from maskText
        // rather than the label itself.
        if( null != shadowColor ) {
            // Unlike the other two renderers, the shadow also gets setDotsVisible(false).
            shadowGlyph = new DotFontGlyph();
            shadowGlyph.setStyle(this.style)
                .setSkew(skew)
                .setColor(ColorParser.parseColor(shadowColor))
                .setStyle(Paint.Style.FILL_AND_STROKE)
                .setStrokeWidth(shadowStroke)
                .setMaxHeight(cellHeight)
                .setCharSpacingRatio(spacing)
                .setMaxWidth(cellWidth)
                .setDotsVisible(false)
                .buildPaths();
        }
        
        int bitmapWidth = canvas.getWidth();
        int bitmapHeight = canvas.getHeight();
        // Width is measured once with the fill renderer and reused for alignment and the returned
        // rect; the shadow and outline share the same cell size and spacing.
        int width = glyph.measureText(label);
        int height = glyph.getMaxHeight();
        // The resolved position is kept in x and y, so the fields keep their alignment codes for
        // the next call.
        int x = offsetX;
        int y = offsetY;
        // -10000 / -10002 / -10004: centre, left, right
        if( -10000 == offsetX ) {
            // The shift is applied only in the centred case.
            x = (bitmapWidth-width)/2 + shiftX;
        } else if( -10002 == offsetX ) {
            x = 0;
        } else if( -10004 == offsetX ) {
            // Right alignment goes negative when the label is wider than the canvas. For centring,
            // a 480-wide canvas and a 300-wide label give x = 90 plus shiftX.
            x = bitmapWidth-width;
        }
        // -10001 / -10003 / -10005: centre, top, bottom
        if( -10001 == offsetY ) {
            // Centring vertically uses getMaxHeight() as the label's height.
            y = (bitmapHeight-height)/2 + shiftY;
        } else if( -10003 == offsetY ) {
            y = 0;
        } else if( -10005 == offsetY ) {
            y = bitmapHeight-height;
        }
        // Drawing order sets the layering: shadow first, then outline, then fill on top.
        if( null != shadowGlyph ) {
            shadowGlyph.drawText(canvas, x, y, shadowGlyph.maskText(label));
        }
        if( null != outlineGlyph ) {
            outlineGlyph.drawText(canvas, x, y, label);
        }
        glyph.drawText(canvas, x, y, label);

        // The rect spans the measured width and cell height from the resolved origin; it does not
        // add the sideways shift from skew or any stroke width.
        Rect clip = new Rect();
        clip.left = x;
        clip.top = y;
        clip.right = x + width;
        clip.bottom = y + height;
        return clip;
    }

    /**
     * Only stored here; it reaches the renderers on the next drawLabel.
     */
    public DotFontLabel setStyle(DotStyle style) {
        this.style = style;
        return this;
    }

    public DotFontLabel setSkew(float skew) {
        this.skew = skew;
        return this;
    }
    
}

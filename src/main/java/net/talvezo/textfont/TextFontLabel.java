package net.talvezo.textfont;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.font.base.BaseLabel;
import net.talvezo.color.ColorParser;

public class TextFontLabel extends BaseLabel {

    private float skew = 0;
    private float scale = 0f;

    public Rect drawLabel(Canvas canvas, String label) {
        TextFontGlyph glyph = new TextFontGlyph();
        glyph.setFill(ColorParser.parseColor(fillColor))
            .setStyle(Paint.Style.FILL_AND_STROKE)
            .skew(skew)
            .setStrokeWidth(fillStroke)
            .setSize(size)
            .setSpacing(spacing)
            .setGlyphSize(glyphSize)
            .build();
        // A scale of 0 or less leaves the per-character stretch that drawGlyph chooses.
        glyph.setScaleX(scale);
        TextFontGlyph outlineGlyph = null;
        if( null != outlineColor ) {
            outlineGlyph = new TextFontGlyph();
            outlineGlyph.setFill(ColorParser.parseColor(outlineColor))
                 .setStyle(Paint.Style.FILL_AND_STROKE)
                 .skew(skew)
                 .setStrokeWidth(outlineStroke)
                 .setSize(size)
                 .setSpacing(spacing)
                 .setGlyphSize(glyphSize)
                 .build();
            outlineGlyph.setScaleX(scale);
        }

        int bitmapWidth = canvas.getWidth();
        int bitmapHeight = canvas.getHeight();
        int width = glyph.measure(label);
        int height = glyph.getSize();
        // -10000 / -10002 / -10004: centre, left, right
        if( -10000 == x ) {
            // Unlike DotFontLabel, no offset is added here; the offsets are added below to every
            // position.
            x = (bitmapWidth-width)/2;
        } else if( -10002 == x ) {
            x = 0;
        } else if( -10004 == x ) {
            x = bitmapWidth-width;
        }
        // -10001 / -10003 / -10005: centre, top, bottom
        if( -10001 == y ) {
            y = (bitmapHeight-height)/2;
        } else if( -10003 == y ) {
            y = 0;
        } else if( -10005 == y ) {
            y = bitmapHeight-height;
        }
        // The offset is added after the position is resolved, even when x and y are plain
        // coordinates. The result is stored in x and y, so it builds up over repeated calls.
        x += offsetX;
        y += offsetY;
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

    public TextFontLabel setSkew(float skew) {
        this.skew = skew;
        return this;
    }

    public void setScale(float scale){
        this.scale = scale;
    }

}

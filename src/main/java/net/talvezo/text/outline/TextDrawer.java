package net.talvezo.text.outline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.color.ColorParser;
import net.talvezo.text.glyph.GlyphStyle;

/**
 * Draws a text label with segment glyphs, optionally over two shadow layers.
 */

public class TextDrawer extends GlyphStyle {
	private float slant = 0.0f;

	/**
	 * setCharSpacingRatio comes after setMaxWidth because it reads the width, and buildPaths comes
	 * last.
	 */
	public Rect drawLabel(Canvas canvas, String text) {
		SegmentGlyphRenderer glyphRenderer = new SegmentGlyphRenderer();
		glyphRenderer
		.setColor(ColorParser.parseColor(this.color))
		.setStyle(Paint.Style.FILL_AND_STROKE)
		.setSlant(this.slant)
		.setStrokeWidth(this.fillStroke)
		.setMaxWidth(this.cellWidth)
		.setMaxHeight(this.cellHeight)
		.setCharSpacingRatio(this.spacing)
		.buildPaths();
		
	
		SegmentGlyphRenderer outlineRenderer = null; 
		
		// A null outline or shadow colour skips that layer.
		if (this.outlineColor != null) {
			outlineRenderer = new SegmentGlyphRenderer();
			outlineRenderer
				.setColor(ColorParser.parseColor(this.outlineColor))
				.setStyle(Paint.Style.FILL_AND_STROKE)
				.setSlant(this.slant)
				.setStrokeWidth(this.outlineStroke)
				.setMaxWidth(this.cellWidth)
				.setMaxHeight(this.cellHeight)
				.setCharSpacingRatio(this.spacing)
				.buildPaths();
		}
		
		SegmentGlyphRenderer shadowRenderer = null; 
		
		// This layer hides dots, so from the masked text it draws only '*' glyphs with all seven
		// segments, one behind every char.
		if (this.shadowColor != null) {
			shadowRenderer = new SegmentGlyphRenderer();
			shadowRenderer
				.setColor(ColorParser.parseColor(this.shadowColor))
				.setStyle(Paint.Style.FILL_AND_STROKE)
				.setStrokeWidth(this.shadowStroke)
				.setMaxWidth(this.cellWidth)
				.setSlant(this.slant)
				.setMaxHeight(this.cellHeight)
				.setCharSpacingRatio(this.spacing)
				.setDotsVisible(false)
				.buildPaths();
		}
		
		int w = canvas.getWidth();
		int h = canvas.getHeight();
		
		int tw = glyphRenderer.measureText(text);
		int th = glyphRenderer.getMaxHeight();
		// The resolved position is kept in x and y, so the fields keep their alignment codes for
		// the next call.
		int x = this.offsetX;
		int y = this.offsetY;
		if (-10000 == this.offsetX) { 
			// center horizontally
			x = (w - tw) / 2;
		} else if (-10002 == this.offsetX) {
			// align left
			x = 0;
		} else if (-10004 == this.offsetX) {
			// align right
			x = w - tw;
		}
		
		if (-10001 == this.offsetY) {
			// center vertically
			y = (h - th) / 2;
		} else if (-10003 == this.offsetY) {
			// align top
			y = 0;
		} else if (-10005 == this.offsetY) {
			// align bottom
			y = h - th;
		}
		
		x += this.shiftX;
		y += this.shiftY;
		
		// Layers are drawn back to front: the masked shadow, then the outline, then the main text,
		// all at the same offset.
		if (shadowRenderer != null) {
			String maskedText = shadowRenderer.maskText(text);
			shadowRenderer.drawText(canvas, x, y, maskedText);	
		}

		if (outlineRenderer != null) {
			outlineRenderer.drawText(canvas, x, y, text);	
		}
		
		glyphRenderer.drawText(canvas, x, y, text);
		
		
		// The size comes from the main renderer; th is the height that buildPaths derived.
		Rect r = new Rect();
		r.left = x;
		r.top = y;
		
		r.right = x + tw;
		r.bottom = y + th;

		return r;
	}

	public TextDrawer setSlant(float slant) {
		this.slant = slant;
		return this;
	}
}

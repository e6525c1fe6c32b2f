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
	 * Reuses GlyphStyle fields: strokeWidth is the max glyph width, shadowRadius is the max
	 * height, scale is the spacing ratio and extraWidth is the stroke. setCharSpacingRatio comes
	 * after setMaxWidth because it reads the width, and buildPaths comes last.
	 */
	public Rect drawLabel(Canvas canvas, String text) {
		SegmentGlyphRenderer glyphRenderer = new SegmentGlyphRenderer();
		glyphRenderer
		.setColor(ColorParser.parseColor(this.color))
		.setStyle(Paint.Style.FILL_AND_STROKE)
		.setSlant(this.slant)
		.setStrokeWidth(this.extraWidth)
		.setMaxWidth(this.strokeWidth)
		.setMaxHeight(this.shadowRadius)
		.setCharSpacingRatio(this.scale)
		.buildPaths();
		
	
		SegmentGlyphRenderer shadowGlyphRenderer = null; 
		
		// fontFamily and fontName hold colors, and a null value skips that layer.
		if (this.fontFamily != null) {
			shadowGlyphRenderer = new SegmentGlyphRenderer();
			shadowGlyphRenderer
				.setColor(ColorParser.parseColor(this.fontFamily))
				.setStyle(Paint.Style.FILL_AND_STROKE)
				.setSlant(this.slant)
				.setStrokeWidth(this.extraHeight)
				.setMaxWidth(this.strokeWidth)
				.setMaxHeight(this.shadowRadius)
				.setCharSpacingRatio(this.scale)
				.buildPaths();
		}
		
		SegmentGlyphRenderer shadow2GlyphRenderer = null; 
		
		// This layer hides dots, so from the masked text it draws only '*' glyphs with all seven
		// segments, one behind every char.
		if (this.fontName != null) {
			shadow2GlyphRenderer = new SegmentGlyphRenderer();
			shadow2GlyphRenderer
				.setColor(ColorParser.parseColor(this.fontName))
				.setStyle(Paint.Style.FILL_AND_STROKE)
				.setStrokeWidth(this.extraSize)
				.setMaxWidth(this.strokeWidth)
				.setSlant(this.slant)
				.setMaxHeight(this.shadowRadius)
				.setCharSpacingRatio(this.scale)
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
		
		x += this.paddingX;
		y += this.paddingY;
		
		// Layers are drawn back to front: the masked layer, then the shadow, then the main text,
		// all at the same offset.
		if (shadow2GlyphRenderer != null) {
			String maskedText = shadow2GlyphRenderer.maskText(text);
			shadow2GlyphRenderer.drawText(canvas, x, y, maskedText);	
		}

		if (shadowGlyphRenderer != null) {
			shadowGlyphRenderer.drawText(canvas, x, y, text);	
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

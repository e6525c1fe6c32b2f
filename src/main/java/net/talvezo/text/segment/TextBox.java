package net.talvezo.text.segment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.text.glyph.GlyphStyle;
import net.talvezo.color.ColorParser;

public class TextBox extends GlyphStyle {
	private float padding = 0;
	public Rect drawText(Canvas canvas, String originalString) {
		CharRenderer text = null, stroke = null, shadow = null;

		text = new CharRenderer();
		text
			.setColor(ColorParser.parseColor(color)).setStyle(Paint.Style.FILL_AND_STROKE)
			.setSlant(padding).setStrokeWidth(extraWidth).setMaxWidth(strokeWidth).setMaxHeight(shadowRadius)
			.setCharSpacingRatio(scale)
		.buildPaths();

		if (null != fontFamily) {
			stroke = new CharRenderer();
			stroke
				.setColor(ColorParser.parseColor(fontFamily)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(extraHeight)
				.setMaxWidth(strokeWidth).setSlant(padding).setMaxHeight(shadowRadius)
				.setCharSpacingRatio(scale)
			.buildPaths();
		}

		if (null != fontName) {
			shadow = new CharRenderer();
			shadow
				.setColor(ColorParser.parseColor(fontName)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(extraSize)
				.setMaxWidth(strokeWidth).setSlant(padding).setMaxHeight(shadowRadius)
				.setCharSpacingRatio(scale)
				.setDotsVisible(false)
			.buildPaths();
		}

		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		int textWidth = text.measureText(originalString);
		int textHeight = text.getMaxHeight();

		// -10000, -10002 and -10004 centre, left-align or right-align x within the canvas; any
		// other value is used as given.
		if (-10000 == offsetX) {
			offsetX = (canvasWidth - textWidth) / 2;
		} else if (-10002 == offsetX) {
			offsetX = 0;
		} else if (-10004 == offsetX) {
			offsetX = canvasWidth - textWidth;
		}
		// -10001, -10003 and -10005 do the same for y: centre, top or bottom.
		if (-10001 == offsetY) {
			offsetY = (canvasHeight - textHeight) / 2;
		} else if (-10003 == offsetY) {
			offsetY = 0;
		} else if (-10005 == offsetY) {
			offsetY = canvasHeight - textHeight;
		}
		// Offsets are applied after alignment, so they shift aligned text too.
		offsetX += paddingX;
		offsetY += paddingY;

		// Drawn in order shadow, stroke, then fill, so the fill ends up on top.
		if (null != shadow)
			shadow.drawText(canvas, offsetX, offsetY, shadow.maskText(originalString));
		if (null != stroke)
			stroke.drawText(canvas, offsetX, offsetY, originalString);

		text.drawText(canvas, offsetX, offsetY, originalString);

		Rect rect = new Rect();
		rect.left = offsetX;
		rect.top = offsetY;
		// The bounds come from the fill renderer only; a wider stroke or shadow can go beyond
		// them.
		rect.right = offsetX + textWidth;
		rect.bottom = offsetY + textHeight;
		return rect;
	}
	
	public TextBox setPadding(float padding) {
		this.padding = padding;
		return this;
	}
}

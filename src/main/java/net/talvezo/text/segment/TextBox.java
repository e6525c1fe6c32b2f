/*
 * Draws a string in up to three passes over one layout. A fill renderer is always used, plus
 * outline and shadow renderers when their colours are set, and all share cell size, spacing and
 * slant. The position comes from alignment codes checked against the canvas and the fill
 * renderer's measured width, then shifted. The shadow is drawn first and the fill last, so the
 * fill ends on top; the returned Rect spans the measured text.
 */
package net.talvezo.text.segment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.text.glyph.GlyphStyle;
import net.talvezo.color.ColorParser;

public class TextBox extends GlyphStyle {
	/**
	 * This value is passed to every renderer on each drawText, so a change takes effect from the
	 * next call.
	 */
	private float skew = 0;
	public Rect drawText(Canvas canvas, String originalString) {
		CharRenderer text = null, stroke = null, shadow = null;

		text = new CharRenderer();
		text
			.setColor(ColorParser.parseColor(color)).setStyle(Paint.Style.FILL_AND_STROKE)
			.setSlant(skew).setStrokeWidth(fillStroke).setMaxWidth(cellWidth).setMaxHeight(cellHeight)
			.setCharSpacingRatio(spacing)
		.buildPaths();

		if (null != outlineColor) {
			stroke = new CharRenderer();
			stroke
				.setColor(ColorParser.parseColor(outlineColor)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(outlineStroke)
				.setMaxWidth(cellWidth).setSlant(skew).setMaxHeight(cellHeight)
				.setCharSpacingRatio(spacing)
			.buildPaths();
		}

		if (null != shadowColor) {
			shadow = new CharRenderer();
			// The shadow alone turns dots off and draws the result of maskText rather than the
			// string itself.
			shadow
				.setColor(ColorParser.parseColor(shadowColor)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(shadowStroke)
				.setMaxWidth(cellWidth).setSlant(skew).setMaxHeight(cellHeight)
				.setCharSpacingRatio(spacing)
				.setDotsVisible(false)
			.buildPaths();
		}

		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		int textWidth = text.measureText(originalString);
		int textHeight = text.getMaxHeight();

		// The resolved position is kept in x and y, so the fields keep their alignment codes for
		// the next call.
		int x = offsetX;
		int y = offsetY;
		// -10000 centres, -10002 aligns left and -10004 aligns right; any other value is used as
		// given. With a canvas 400 wide and text 120 wide, centring gives 140 before shiftX is
		// added.
		if (-10000 == offsetX) {
			x = (canvasWidth - textWidth) / 2;
		} else if (-10002 == offsetX) {
			x = 0;
		} else if (-10004 == offsetX) {
			x = canvasWidth - textWidth;
		}
		// -10001, -10003 and -10005 do the same vertically, using the fill renderer's max height.
		if (-10001 == offsetY) {
			y = (canvasHeight - textHeight) / 2;
		} else if (-10003 == offsetY) {
			y = 0;
		} else if (-10005 == offsetY) {
			y = canvasHeight - textHeight;
		}
		x += shiftX;
		y += shiftY;

		if (null != shadow)
			shadow.drawText(canvas, x, y, shadow.maskText(originalString));
		if (null != stroke)
			stroke.drawText(canvas, x, y, originalString);

		text.drawText(canvas, x, y, originalString);

		// The bounds come only from the fill renderer's measured width and max height.
		Rect rect = new Rect();
		rect.left = x;
		rect.top = y;
		rect.right = x + textWidth;
		rect.bottom = y + textHeight;
		return rect;
	}
	
	public TextBox setSkew(float skew) {
		this.skew = skew;
		return this;
	}
}

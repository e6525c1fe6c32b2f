package net.talvezo.text.segment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.text.base.TextPainter;
import net.talvezo.color.ColorParser;

public class TextBox extends TextPainter {
	private float padding = 0;
	public Rect drawText(Canvas canvas, String originalString) {
		CharRenderer text = null, stroke = null, shadow = null;

		text = new CharRenderer();
		text
			.setColor(ColorParser.parseColor(textColor)).setStyle(Paint.Style.FILL_AND_STROKE)
			.applySkew(padding).setStrokeWidth(textStrokeWidth).setScaleX(scaleX).setScaleY(scaleY)
			.setSpacing(spacing)
		.build();

		if (null != strokeColor) {
			stroke = new CharRenderer();
			stroke
				.setColor(ColorParser.parseColor(strokeColor)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(strokeWidth)
				.setScaleX(scaleX).applySkew(padding).setScaleY(scaleY)
				.setSpacing(spacing)
			.build();
		}

		if (null != shadowColor) {
			shadow = new CharRenderer();
			shadow
				.setColor(ColorParser.parseColor(shadowColor)).setStyle(Paint.Style.FILL_AND_STROKE).setStrokeWidth(shadowStrokeWidth)
				.setScaleX(scaleX).applySkew(padding).setScaleY(scaleY)
				.setSpacing(spacing)
				.setForeground(false)
			.build();
		}

		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		int textWidth = text.getTextWidth(originalString);
		int textHeight = text.getTextHeight();

		// -10000, -10002 and -10004 centre, left-align or right-align x within the canvas; any
		// other value is used as given.
		if (-10000 == x) {
			x = (canvasWidth - textWidth) / 2;
		} else if (-10002 == x) {
			x = 0;
		} else if (-10004 == x) {
			x = canvasWidth - textWidth;
		}
		// -10001, -10003 and -10005 do the same for y: centre, top or bottom.
		if (-10001 == y) {
			y = (canvasHeight - textHeight) / 2;
		} else if (-10003 == y) {
			y = 0;
		} else if (-10005 == y) {
			y = canvasHeight - textHeight;
		}
		// Offsets are applied after alignment, so they shift aligned text too.
		x += offsetX;
		y += offsetY;

		// Drawn in order shadow, stroke, then fill, so the fill ends up on top.
		if (null != shadow)
			shadow.drawText(canvas, x, y, shadow.prepareText(originalString));
		if (null != stroke)
			stroke.drawText(canvas, x, y, originalString);

		text.drawText(canvas, x, y, originalString);

		Rect rect = new Rect();
		rect.left = x;
		rect.top = y;
		// The bounds come from the fill renderer only; a wider stroke or shadow can go beyond
		// them.
		rect.right = x + textWidth;
		rect.bottom = y + textHeight;
		return rect;
	}
	
	public TextBox setPadding(float padding) {
		this.padding = padding;
		return this;
	}
}

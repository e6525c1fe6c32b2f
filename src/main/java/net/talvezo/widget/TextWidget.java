/*
 * Widget that paints a background and a label. It draws the normal fill (a plain rectangle, or
 * rounded through ShapeDrawer), the background bitmap, a pressed overlay chosen by touch state,
 * and then the text on top. CENTER draws one monospace line in the middle. LEFT_TOP draws
 * sans-serif text character by character and wraps it inside the padding. A text size of 0 selects
 * the largest size measureMaxTextSize finds that fits the bounds.
 */
package net.talvezo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.Typeface;

import net.talvezo.ui.widget.geometry.Size;

public class TextWidget extends BaseWidget {

	private TextAlignment alignment = TextAlignment.CENTER;
	private String text;
	private int textColor = Color.BLACK;
	private float textSize = 0;
	private final Paint fillPaint;
	private final Paint textPaint;
	private int paddingLeft = 0;
	private int paddingRight = 0;
	private int paddingTop = 0;
	private boolean useShapeDrawer = false;
	private int lineSpacing = 0;
	private final Paint bitmapPaint;
	private int letterSpacing = 0;

	public TextWidget(Context context, Size size) {
		super(context, size);
		fillPaint = new Paint();
		bitmapPaint = new Paint();
		textPaint = new Paint();
	}

	/**
	 * Tries sizes 1 to 199 and stops at the first whose text width or line height exceeds the
	 * bounds minus 10 pixels on each side. It returns the last size that fit, or 1 if none did.
	 * Example: at 80 usable pixels, if size 15 measures 78 and size 16 measures 83, it returns 15.
	 */
	private float measureMaxTextSize(final String text) {
		final float padding = 10;
		float maxTextSize = 1;
		Rect bounds = getBounds();
		int maxWidth = bounds.width(), maxHeight = bounds.height();
		for (float size = 1; size < 200; size += 1) {
			textPaint.setTextSize(size * scale);
			FontMetrics metrics = textPaint.getFontMetrics();
			float height = metrics.bottom - metrics.top;
			float width = textPaint.measureText(text);
			if (width > maxWidth - padding * 2 || height > maxHeight - padding
					* 2) {
				break;
			}
			maxTextSize = size;
		}
		return maxTextSize;

	}

	private void drawCenteredText(final int textColor, final float textSize,
			final String text,
			final Canvas canvas) {
		Rect bounds = getBounds();
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
		if (getTextSize() == 0) {
			textPaint.setTextSize(measureMaxTextSize(text) * scale);
		} else {
			textPaint.setTextSize(getTextSize() * scale);
		}

		FontMetrics metrics = textPaint.getFontMetrics();
		float ascent = metrics.ascent;
		float width = textPaint.measureText(text);
		float x = bounds.left;
		// Ascent is negative, so the baseline sits half the ascent below the middle: top 0, bottom
		// 40 and ascent -12 give y = 26.
		float y = bounds.top + (bounds.bottom - bounds.top) / 2 - ascent / 2;
		// Centers horizontally: 60 pixels of text in 100-pixel bounds start 20 pixels in.
		canvas.drawText(text, x + (bounds.width() - width) / 2, y, textPaint);
	}

	private void drawLeftTopText(final int textColor, final float textSize,
			final String text,
			final Canvas canvas) {
		Rect bounds = getBounds();
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.SANS_SERIF);
		if (getTextSize() == 0) {
			textPaint.setTextSize(measureMaxTextSize(text) * scale);
		} else {
			textPaint.setTextSize(getTextSize() * scale);
		}

		float x = bounds.left + paddingLeft;
		// Line height comes from the textSize argument, not from the size just applied to
		// textPaint.
		float lh = scale * textSize;
		float y = bounds.top + paddingTop + lh;

		for (int i = 0, l = text.length(); i < l; ++i) {
			char c = text.charAt(i);
			String string = String.valueOf(c);
			float charWidth = textPaint.measureText(string);

			canvas.drawText(string, x, y, textPaint);

			x += charWidth + letterSpacing;
			// Wraps when no room remains for another character of the same width. With bounds 0 to
			// 100, no padding or spacing and 10-pixel characters, the tenth character moves x to
			// 100, which exceeds 90, so each line holds ten characters.
			if (x > bounds.right - paddingRight - charWidth) {
				x = bounds.left + paddingLeft;
				y += lh + lineSpacing * scale;
			}
			
			if (c == '\n') {
				x = bounds.left + paddingLeft;
				y += lh + lineSpacing * scale;
			}
		}

	}

	@Override
	public void draw(Canvas canvas) {
		// Long-press values come from the pressed getters, so both touch states share one look.
		Integer normalFillColor = null;
		Integer normalStrokeColor = null;
		Float normalStrokeWidth = null;
		Bitmap normalBitmap = null;
		Integer pressedFillColor = getPressedFillColor();
		Integer pressedStrokeColor = getPressedStrokeColor();
		Float pressedStrokeWidth = getPressedStrokeWidth();
		Bitmap pressedBitmap = getPressedBitmap();
		Integer longPressedFillColor = getPressedFillColor();
		Integer longPressedStrokeColor = getPressedStrokeColor();
		Float longPressedStrokeWidth = getPressedStrokeWidth();
		Bitmap longPressedBitmap = getPressedBitmap();
		normalFillColor = getNormalFillColor();
		normalStrokeColor = getNormalStrokeColor();
		normalStrokeWidth = getNormalStrokeWidth();
		normalBitmap = getBackgroundBitmap();

		Rect bounds = getBounds();

		/* Rounded shape drawer for the current frame */
		ShapeDrawer shapeDrawer = null;
		// Built fresh on each draw from the current bounds and colors.
		if (useShapeDrawer) {
			shapeDrawer = new ShapeDrawer(bounds);
			shapeDrawer.normalFillColor = normalFillColor;
			shapeDrawer.normalStrokeColor = normalStrokeColor;
			shapeDrawer.normalStrokeWidth = normalStrokeWidth;
			shapeDrawer.pressedFillColor = pressedFillColor;
			shapeDrawer.pressedStrokeColor = pressedStrokeColor;
			shapeDrawer.pressedStrokeWidth = pressedStrokeWidth;
		}

		if (normalFillColor != null) {
			if (useShapeDrawer) {
				shapeDrawer.draw(canvas, ButtonState.NORMAL);
			} else {
				fillPaint.setColor(normalFillColor);
				canvas.drawRect(bounds, fillPaint);
			}
		}

		if (normalBitmap != null) {
			canvas.drawBitmap(normalBitmap, getArea(), bounds, bitmapPaint);
		}

		TouchState touchState = getTouchState();

		switch (touchState) {
			case PRESS:
				// A pressed fill color takes precedence; the pressed bitmap is used only when no
				// fill color is set.
				if (pressedFillColor != null) {
					if (useShapeDrawer) {
						shapeDrawer.draw(canvas, ButtonState.PRESSED);
					} else {
						fillPaint.setColor(pressedFillColor);
						canvas.drawRect(bounds, fillPaint);
					}

				} else if (pressedBitmap != null) {
					canvas.drawBitmap(pressedBitmap, getArea(), bounds,
							bitmapPaint);
				}
				break;
			case LONG_PRESS:

				if (longPressedFillColor != null) {
					if (useShapeDrawer) {
						shapeDrawer.draw(canvas, ButtonState.PRESSED);
					} else {
						fillPaint.setColor(pressedFillColor);
						canvas.drawRect(bounds, fillPaint);
					}

				} else if (longPressedBitmap != null) {
					canvas.drawBitmap(longPressedBitmap, getArea(), bounds,
							bitmapPaint);
				}
				break;
			case NOTHING:
				break;
			case RELEASE:
				break;
			default:
				break;

		}

		final String text = getText();
		// Null or empty text skips the text layer.
		if (text != null && !text.equals("")) {
			final int textColor = getTextColor();
			final float textSize = getTextSize();
			if (TextAlignment.CENTER == alignment) {
				drawCenteredText(textColor, textSize, text, canvas);
			} else if (TextAlignment.LEFT_TOP == alignment) {
				drawLeftTopText(textColor, textSize, text, canvas);
			}
		}
	}

	public int getTextColor() {
		return textColor;
	}

	public String getText() {
		return text;
	}

	public float getTextSize() {
		return textSize;
	}
}

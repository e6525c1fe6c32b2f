/*
 * Draws one rounded rectangle, with radius 10 and placed at the given bounds, for either button
 * state. The caller sets the package-visible color and width fields before calling draw, which
 * paints the fill first and the outline over it.
 */
package net.talvezo.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ShapeDrawer {
	private float width = 100;
	private float height = 100;
	private float x = 0;
	private float y = 0;
	private float radius = 10;
	private final Paint paint;

	/**
	 * Copies the bounds into float position and size, replacing the 100x100 defaults.
	 */
	public ShapeDrawer(Rect bounds) {
		paint = new Paint();
		setX(bounds.left);
		setY(bounds.top);
		setWidth(bounds.width());
		setHeight(bounds.height());
	}

	public void setX(float left) {
		this.x = left;
	}

	Float normalStrokeWidth = null;
	Integer normalFillColor = null;
	Integer normalStrokeColor = null;
	Float pressedStrokeWidth = null;
	Integer pressedFillColor = null;
	Integer pressedStrokeColor = null;

	public void draw(Canvas canvas, ButtonState buttonState) {
		final float right = x + width;
		final float bottom = y + height;
		final float rx = radius;
		final float ry = radius;
		final RectF rect = new RectF(x, y, right, bottom);

		Integer fillColor = null;
		Integer strokeColor = null;
		Float strokeWidth = null;
		paint.setAntiAlias(true);
		if (ButtonState.NORMAL == buttonState) {
			fillColor = normalFillColor;
			strokeColor = normalStrokeColor;
			strokeWidth = normalStrokeWidth;
		} else if (ButtonState.PRESSED == buttonState) {
			fillColor = pressedFillColor;
			strokeColor = pressedStrokeColor;
			strokeWidth = pressedStrokeWidth;
		}
		if (fillColor != null) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
			paint.setStrokeWidth(0);
			canvas.drawRoundRect(rect, rx, ry, paint);
		}
		if (strokeColor != null) {
			paint.setStyle(Paint.Style.STROKE);
			// With no stroke width the outline is drawn transparent, which leaves no visible mark.
			if (strokeWidth != null) {
				paint.setColor(strokeColor);
				paint.setStrokeWidth(strokeWidth);
			} else {
				paint.setColor(Color.TRANSPARENT);
			}

			canvas.drawRoundRect(rect, rx, ry, paint);
		}

	}

	public void setY(float top) {
		this.y = top;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}
}

/*
 * Base for drawable widgets. It holds a fixed size, the bounds used for hit tests and drawing,
 * optional click and long-click listeners, normal and pressed fill, stroke and bitmap settings,
 * and the current touch state. Screen writes the touch state while dispatching a press and resets
 * it before release, and subclasses read it in draw to pick the pressed look. Colors and widths
 * are boxed, so null means the setting is absent.
 */
package net.talvezo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import net.talvezo.ui.widget.geometry.Size;

public abstract class BaseWidget {
	private final Rect area;
	private final Size size;
	protected final int scale = 1;
	/**
	 * Defaults to 0, which equals View.VISIBLE, so a widget is drawn and collected for release
	 * unless this changes.
	 */
	private int visibility;
	private Rect bounds;
	private LongClickListener longClickListener;
	private ClickListener clickListener;
	private Integer normalFillColor;
	private Integer normalStrokeColor;
	private Float normalStrokeWidth;
	private Bitmap backgroundBitmap;
	private Integer pressedFillColor;
	private Integer pressedStrokeColor;
	private Bitmap pressedBitmap;
	private Float pressedStrokeWidth;
	/**
	 * Screen sets PRESS or LONG_PRESS here on a hit, and collectPressed puts it back to NOTHING.
	 */
	private TouchState touchState = TouchState.NOTHING;
	private Context context;


	public void setTouchState(TouchState touchState) {
		this.touchState = touchState;
	}

	protected TouchState getTouchState() {
		return touchState;
	}

	public BaseWidget(Context context, Size size) {
		this.size = size;
		// Spans the whole widget: a 120x40 size with scale 1 gives Rect(0, 0, 120, 40).
		area = new Rect(0, 0, size.width * scale, size.height * scale);
		this.context = context;
	}

	/**
	 * Full-size rectangle used as the source area when drawing the widget's
	 * bitmaps.
	 */
	public Rect getArea() {
		return area;
	}

	abstract public void draw(Canvas canvas);

	public Rect getBounds() {
		return bounds;
	}

	public int getVisibility() {
		return visibility;
	}

	public LongClickListener getLongClickListener() {
		return longClickListener;
	}

	public ClickListener getClickListener() {
		return clickListener;
	}

	public Integer getNormalFillColor() {
		return normalFillColor;
	}

	public Integer getNormalStrokeColor() {
		return normalStrokeColor;
	}

	public Float getNormalStrokeWidth() {
		return normalStrokeWidth;
	}

	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	public Integer getPressedFillColor() {
		return pressedFillColor;
	}

	public Integer getPressedStrokeColor() {
		return pressedStrokeColor;
	}

	public Bitmap getPressedBitmap() {
		return pressedBitmap;
	}

	public Float getPressedStrokeWidth() {
		return pressedStrokeWidth;
	}
}

/*
 * Base for one screen that renders widgets into an offscreen ARGB buffer and hands each finished
 * frame to a FrameListener. drawFrame clears the buffer, then paints the background color, the
 * background bitmap and the visible widgets in list order. Touch input enters through
 * ScreenTouchHandler. It calls dispatchPress or dispatchLongPress to mark hit widgets, redraws,
 * then posts a runnable on this screen's Handler that runs collectPressed, drawFrame and
 * dispatchRelease in that order. Subclasses supply onStart and may override the lifecycle and
 * input hooks.
 */
package net.talvezo.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.sonyericsson.extras.liveware.extension.util.a.k;
import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.ui.widget.geometry.Size;
import net.talvezo.ui.widget.input.Direction;
import net.talvezo.ui.widget.input.InputListener;

/**
 * Represent views for one screen.
 * 
 */
public abstract class Screen {
	private static final String logTag = Screen.class.getSimpleName();
	protected final int scale = 1;
	/**
	 * Holds WidgetEntry objects; list order is the drawing order, so later entries paint on top
	 * and receive release callbacks first.
	 */
	private final List widgets = new ArrayList();
	private final ScreenConfig config;
	private final Size screenSize;
	private final Bitmap buffer;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the delayed press
	 * runnables run on that thread.
	 */
	final Handler handler = new Handler();
	private Bitmap background = null;
	private Integer backgroundColor = null;
	private final Paint backgroundPaint = new Paint();
	private ScreenManager screenManager;
	private boolean started = false;
	private Intent intent;
	private boolean openedForResult = false;
	private FrameListener frameRenderer;
	private Context context;
	/**
	 * Shares its pending flag with the press runnables, so only one gesture is processed at a
	 * time.
	 */
	private final InputListener touchListener = new ScreenTouchHandler(this);
	/**
	 * Filled by collectPressed and emptied by dispatchRelease; the long-press list is kept
	 * separate from this one.
	 */
	private final List pressedWidgets = new ArrayList();
	private final List longPressedWidgets = new ArrayList();
	private k helper;
	
	public Screen(ScreenConfig config) {
		this.config = config;
		this.screenSize = config.size;
		buffer = Bitmap.createBitmap(screenSize.width * scale,
				screenSize.height * scale, BitmapDefaults.bitmapConfig);
		context = config.context;
		
		helper = new k(config.context);
	}

	/**
	 * Marks every widget under the point that has a click listener as
	 * pressed.
	 * 
	 * @return true when such a widget was hit.
	 */
	final boolean dispatchPress(int x, int y) {
		boolean isUp = false;
		for (Object widgetObject : widgets) {
			WidgetEntry widgetEntry = (WidgetEntry) widgetObject;
			final BaseWidget widget = widgetEntry.widget;
			// Only widgets with a click listener are hit-tested for a plain press.
			if (widget.getClickListener() != null) {
				// Rect.contains includes the left and top edges but not the right and bottom: with
				// bounds (0,0,100,50), (99,49) hits and (100,10) misses.
				boolean contains = widget.getBounds().contains(x, y);
				if (contains) {
					isUp = true;
					// Only TextWidget hits get a touch state, so other widget types still count as
					// a hit but are never collected for release.
					if (widget instanceof TextWidget) {
						TextWidget button = (TextWidget) widget;
						if (contains) {
							button.setTouchState(TouchState.PRESS);
						} else {
							button.setTouchState(TouchState.NOTHING);
						}
					}
				}

			}
		}
		return isUp;
	}

	/**
	 * Marks every widget under the point that has a long-click listener as long
	 * pressed.
	 * 
	 * @return true when such a widget was hit.
	 */
	final boolean dispatchLongPress(int x, int y) {
		boolean isUp = false;
		for (Object widgetObject : widgets) {
			WidgetEntry widgetEntry = (WidgetEntry) widgetObject;
			final BaseWidget widget = widgetEntry.widget;
			// Only widgets with a long-click listener are hit-tested for a long press.
			if (widget.getLongClickListener() != null) {
				boolean contains = widget.getBounds().contains(x, y);
				if (contains) {
					isUp = true;
					if (widget instanceof TextWidget) {
						TextWidget button = (TextWidget) widget;

						if (contains) {
							button.setTouchState(TouchState.LONG_PRESS);
						} else {
							button.setTouchState(TouchState.NOTHING);
						}
					}
				}

			}
		}
		return isUp;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * A null bitmap keeps the current background. The cleared buffer stays empty until the next
	 * drawFrame.
	 */
	public Screen setBackgroundBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			background = scaleBitmap(bitmap);
			clearBuffer();
		}
		return this;
	}

	protected void onCreate(final Intent invokerIntent) {
		DebugLog.log(logTag, "#onCreateScastScreen invokerIntent="
				+ invokerIntent);
	}

	public void onPowerSaveModeChange(PowerSaveMode powerSaveMode) {
		
	}

	protected void onClose(CloseReason closeReason) {
		DebugLog.log(logTag, "#onCloseScastScreen cause=" + closeReason);
	}

	void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}

	void setFrameRenderer(FrameListener frameRenderer) {
		this.frameRenderer = frameRenderer;
	}

	void setOpenedForResult(boolean openedForResult) {
		this.openedForResult = openedForResult;
	}

	/**
	 * Fallback the touch handler calls when a tap hits no widget with a click listener; return
	 * true to consume it.
	 */
	protected boolean onPress(int x, int y) {
		return false;
	}

	/**
	 * 
	 * @return if key event was consumed.
	 */
	protected boolean onKeyEvent(Direction direction) {
		return false;
	}

	/**
	 * Stretches to the buffer size independently per axis: a 110x88 source on a 220x176 screen
	 * scales by 2 and 2. An exact-size bitmap is returned as the same instance.
	 */
	Bitmap scaleBitmap(final Bitmap bitmap) {
		Bitmap scaledBitmap = null;
		if (bitmap == null) {
			scaledBitmap = null;
		} else {
			final int srcWidth = bitmap.getWidth(), srcHeight = bitmap
					.getHeight();

			final int desWidth = screenSize.width * scale;
			final int desHeight = screenSize.height * scale;

			if (srcWidth != desWidth || srcHeight != desHeight) {
				scaledBitmap = Bitmap.createBitmap(desWidth, desHeight,
						BitmapDefaults.bitmapConfig);
				Matrix matrix = new Matrix();
				Paint paint = new Paint();
				Canvas canvas = new Canvas(scaledBitmap);
				matrix.postScale((float) desWidth / (float) srcWidth,
						(float) desHeight / (float) srcHeight);
				canvas.drawBitmap(bitmap, matrix, paint);

			} else {
				scaledBitmap = bitmap;
			}
		}
		return scaledBitmap;
	}

	/**
	 * Guards onStart so repeated start calls run it only once.
	 */
	public void start() {
		if (!started) {
			started = true;
			onStart();
		}
	}

	public void onResume(Intent resultIntent) {
		DebugLog.log(logTag, "#onResumeScastScreen resultIntent="
				+ resultIntent);
	}

	protected boolean onLongPress(int x, int y) {
		return false;
	}

	public abstract void onStart();

	/**
	 * Resource heavy stuff should be freed in this method.
	 */
	protected void onPause() {
		DebugLog.log(logTag, "#onPauseScastScreen");
	}

	/**
	 * Requires setScreenManager to have been called first.
	 */
	public void close() {
		screenManager.closeScreen(this, CloseReason.CLOSE_NORMALLY);
	}

	/**
	 * Created on first request and then reused, so callers can fill in result data.
	 */
	public Intent getIntent() {
		if (intent == null) {
			intent = new Intent();
		}
		return intent;
	}

	boolean isOpenedForResult() {
		return openedForResult;
	}

	public Context getContext() {
		return context;
	}

	public void clearBuffer() {
		if (buffer != null) {
			Canvas canvas = new Canvas(buffer);
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
	}

	public Bitmap getBuffer() {
		return buffer;
	}

	public void refresh() {
		drawFrame();
	}

	public InputListener getTouchListener() {
		return touchListener;
	}

	protected boolean onCancelTouch() {
		return false;
	}

	protected boolean onEndTouch() {
		return false;
	}

	/**
	 * Clearing first keeps pixels from the previous frame out of this one when no opaque
	 * background covers them.
	 */
	void drawFrame() {
		Canvas canvas = new Canvas(buffer);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		if (backgroundColor != null) {
			backgroundPaint.setColor(backgroundColor);
			backgroundPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(
					new Rect(0, 0, screenSize.width * scale,
							screenSize.height * scale),
					backgroundPaint);
		}
		if (background != null) {
			// backgroundPaint keeps backgroundColor's alpha, so a half-transparent background
			// color also draws this bitmap at half opacity.
			canvas.drawBitmap(background, 0, 0, backgroundPaint);
		}

		for (Object widgetObject : widgets) {
			WidgetEntry widgetEntry = (WidgetEntry) widgetObject;
			final BaseWidget widget = widgetEntry.widget;
			if (widget.getVisibility() == View.VISIBLE) {
				widget.draw(canvas);
			}
		}

		if (frameRenderer != null) {
			frameRenderer.onFrame(buffer);
		}
	}

	/**
	 * Expects PRESS or LONG_PRESS, the only values the runnables pass. It moves visible widgets in
	 * that state into the matching list, in widget order.
	 */
	void collectPressed(final TouchState touchState) {
		final List entryList = widgets;
		List entryResultList = null;
		if (TouchState.PRESS == touchState) {
			entryResultList = pressedWidgets;
		} else if (TouchState.LONG_PRESS == touchState) {
			entryResultList = longPressedWidgets;
		}
		entryResultList.clear();

		for (int i = 0, il = entryList.size(); i < il; ++i) {
			final WidgetEntry entry = (WidgetEntry) entryList.get(i);
			BaseWidget widget = entry.widget;
			if (touchState == widget.getTouchState()) {
				// Resetting before the runnable's drawFrame makes the redraw show the widget's
				// normal look.
				widget.setTouchState(TouchState.NOTHING);

				if (widget.getVisibility() == View.VISIBLE) {

					entryResultList.add(widget);
				}
			}
		}
	}

	/**
	 * Walks the collected widgets from last to first, so the topmost gets the first callback. Once
	 * any listener returns true, the remaining ones are skipped. Example: if B is collected after
	 * A and B.onClick returns true, A's listener never runs. On a long press, a widget's
	 * long-click listener runs before its click listener.
	 */
	void dispatchRelease(TouchState touchState) {
		final List pressedWidgets = (TouchState.PRESS == touchState) ? this.pressedWidgets
				: (TouchState.LONG_PRESS == touchState) ? this.longPressedWidgets
						: null;

		boolean dispatch = true;
		for (int i = 0, il = pressedWidgets.size(); i < il; ++i) {
			final BaseWidget widget = (BaseWidget) pressedWidgets.get(il - i
					- 1);

			LongClickListener longClickListener = widget.getLongClickListener();
			if (longClickListener != null && TouchState.LONG_PRESS == touchState) {
				if (dispatch) {
					dispatch = !longClickListener.onLongClick(widget);
				}
			}

			ClickListener clickListener = widget.getClickListener();
			if (clickListener != null) {
				if (dispatch) {
					dispatch = !clickListener.onClick(widget);
				}
			}
		}

		pressedWidgets.clear();
	}

}

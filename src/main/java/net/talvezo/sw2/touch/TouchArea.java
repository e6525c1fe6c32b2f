/*
 * One rectangular touch region with an id that forwards down, up and move events to its
 * TouchListener. On a down event, when a listener is set, it paints its rectangle in the
 * dispatcher's highlight color onto a cleared 220x176 bitmap, sends that to the dispatcher's image
 * layout, and posts a TouchHighlightTask on the sender's handler after the highlight duration. In
 * CALL_BACK_TOUCH_HIGHLIGHT_ENDED mode, the default, onTouchDown is left for that task rather than
 * called here.
 */
package net.talvezo.sw2.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import net.talvezo.sw2.framework.ImageSender;

public class TouchArea {

	final Rect area;
	final int id;

    TouchDispatcher dispatcher;
    TouchListener listener;
    ImageSender imageSender;

    private boolean highlighted = true;
    TouchMode touchMode = TouchMode.CALL_BACK_TOUCH_HIGHLIGHT_ENDED;

	private final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private Bitmap highlightBitmap = Bitmap.createBitmap(220, 176, bitmapConfig);
    /**
     * Cleared once in the constructor; the highlight task sends it to remove the highlight.
     */
    Bitmap clearBitmap = Bitmap.createBitmap(1, 1, bitmapConfig);

    private Paint paint = new Paint();


	public TouchArea(int id, Rect area) {
		this.id = id;
		this.area = area;
        Canvas canvas = new Canvas(this.clearBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	}

	boolean onTouch(ControlTouchEvent event) {

		boolean consumed = false;

		if (listener != null) {
			int action = event.getAction();
			if (action == 0) {
				// The dispatcher and imageSender must be set before a down event arrives when
				// highlighting is on.
				if (highlighted) {

					// Draw small grid image with highlight to local sub image
					Canvas canvas = new Canvas(highlightBitmap);
					// Clearing first matters because the bitmap is reused across touches, so an
					// earlier highlight would otherwise stay.
					canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

					paint.setColor(dispatcher.highlightColor);

					canvas.drawRect(area, paint);

					imageSender.sendImage(this.dispatcher.imageLayoutRef, highlightBitmap);
	                Handler handler = imageSender.getHandler();
					handler.postDelayed(new TouchHighlightTask(this), dispatcher.highlightDuration);

				}
				if (highlighted) {
					if (TouchMode.CALL_BACK_TOUCH_HIGHLIGHT_ENDED != touchMode) {
						consumed = this.listener.onTouchDown(id);
					}
				} else {
					consumed = this.listener.onTouchDown(id);
				}
			} else if (action == 1) {
				consumed = this.listener.onTouchUp(id);
			} else if (action == 2) {
				consumed = this.listener.onTouchMove(id);
			}
		}

		return consumed;
	}

}

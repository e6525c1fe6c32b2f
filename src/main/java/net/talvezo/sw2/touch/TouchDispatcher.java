/*
 * Sends a touch event to the first TouchArea in list order whose rectangle contains the event's
 * position and returns that area's result; with no match the event is not consumed. It also holds
 * the layout reference, highlight color and duration that the areas read when highlighting.
 */
package net.talvezo.sw2.touch;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.a.k;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.sw2.framework.ImageSender;

public class TouchDispatcher {

	private final k touchSource;

	private final Context context;
	private ImageSender imageSender;

	protected final BitmapFactory.Options options;

	public TouchDispatcher(Context context, ImageSender imageSender) {
		this.touchSource = new k(context);
		this.context = context;
		this.imageSender = imageSender;
		this.options = new BitmapFactory.Options();
	}

	private final List<TouchArea> touchAreas = new ArrayList<TouchArea>();
	int imageLayoutRef = 0;

	public boolean dispatchTouch(ControlTouchEvent event) {
	    boolean consumed = false;
	    int posX = event.getX();
	    int posY = event.getY();
	    for (TouchArea touchArea : this.touchAreas) {
	      // Rect.contains includes the left and top edges but not the right and bottom ones.
	      if (touchArea.area.contains(posX, posY)) {
	        consumed = touchArea.onTouch(event);
	        break;
	      }
	    }
	    return consumed;
	}

	int highlightColor = Color.argb(200, 136, 136, 136);
	int highlightDuration = 500;

}

/*
 * Rotating renderer whose angle comes from the snapshot's hour and minute fields.
 */
package net.talvezo.sw2.watchface.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RotatingRenderer;

public class HourMinuteRenderer extends RotatingRenderer {

    public HourMinuteRenderer(Context context, RendererConfig spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        // 30 degrees per hour plus the minute's share of 30, truncated: 3:30 gives 90 + 15 = 105;
        // hour 15 gives 450, the same turn as 90.
        int angle = 30 * state.hour + (int)(30 * (state.minute / 60f));
        return getRotatedBitmap(angle);
    }
}

/*
 * Rotating renderer whose angle is 6 degrees per unit of the snapshot's minute field, so minute 45
 * gives 270 degrees; the second field is not read.
 */
package net.talvezo.sw2.watchface.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RotatingRenderer;

public class SecondRenderer extends RotatingRenderer {

    public SecondRenderer(Context context, RendererConfig spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        int angle = state.minute * 6;
        return getRotatedBitmap(angle);
    }
}

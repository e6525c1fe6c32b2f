/*
 * Rotating renderer that ignores the time and returns the main bitmap at 0 degrees, still padded
 * and scaled by the rotator's square output.
 */
package net.talvezo.sw2.watchface.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RotatingRenderer;

public class FirstFrameRenderer extends RotatingRenderer {

    public FirstFrameRenderer(Context context, RendererConfig spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        return getRotatedBitmap(0);
    }
}

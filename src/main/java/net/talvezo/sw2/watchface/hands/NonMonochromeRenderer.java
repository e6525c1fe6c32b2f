/*
 * Returns the main bitmap through the rotator at 0 degrees in color mode, and null in monochrome
 * mode so the composer draws nothing for it there.
 */
package net.talvezo.sw2.watchface.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface2.ColorMode;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RotatingRenderer;

public class NonMonochromeRenderer extends RotatingRenderer {

    public NonMonochromeRenderer(Context context, RendererConfig spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        return getColorMode() == ColorMode.MONOCHROME ? null : getRotatedBitmap(0);
    }
}

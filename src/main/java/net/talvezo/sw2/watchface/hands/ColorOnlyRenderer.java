/*
 * Rotating renderer drawn only in color mode, turning 6 degrees per unit of the snapshot's second
 * field (second 15 gives 90 degrees), and returning null in monochrome so the composer skips it.
 */
package net.talvezo.sw2.watchface.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface2.ColorMode;
import net.talvezo.sw2.watchface.base.RendererConfig;
import net.talvezo.sw2.watchface.base.RotatingRenderer;

public class ColorOnlyRenderer extends RotatingRenderer {

    public ColorOnlyRenderer(Context context, RendererConfig spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        ColorMode colorMode = getColorMode();
        return ColorMode.COLOR == colorMode ?
            getRotatedBitmap(state.second * 6) : null;
    }
}

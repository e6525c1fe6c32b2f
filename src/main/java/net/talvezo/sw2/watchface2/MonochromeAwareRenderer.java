/*
 * Non-rotating renderer that, in monochrome mode, returns the overlay bitmap when one was loaded
 * and otherwise the main bitmap, which color mode always gets; the time snapshot is not read.
 */
package net.talvezo.sw2.watchface2;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface.base.BaseRenderer;
import net.talvezo.sw2.watchface.base.RendererSpec;

public class MonochromeAwareRenderer extends BaseRenderer {

    public MonochromeAwareRenderer(Context context, RendererSpec spec) {
        super(context, spec);
    }

    @Override
    public Bitmap render(TimeSnapshot state) {
        ColorMode colorMode = getColorMode();
        Bitmap b = null;

        if (ColorMode.MONOCHROME == colorMode) {
            b = getMonochromeBitmap();
            if (b != null) {
                return b;
            }
        }

        return getMainBitmap();
    }

}

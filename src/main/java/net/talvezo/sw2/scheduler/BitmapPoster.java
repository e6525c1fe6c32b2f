/*
 * Runnable queued once per bitmap. When the handler runs it, it installs the bitmap as the
 * screen's background and then refreshes, in that order so the refresh draws the new image.
 */
package net.talvezo.sw2.scheduler;

import android.graphics.Bitmap;

class BitmapPoster implements Runnable
{
    final BitmapForwarder forwarder;
    private final Bitmap bitmap;

    BitmapPoster(BitmapForwarder forwarder, Bitmap bitmap)
    {
        this.forwarder = forwarder;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        forwarder.owner.setBackgroundBitmap(bitmap);
        forwarder.owner.refresh();
    }
}

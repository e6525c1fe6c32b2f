/*
 * Receives finished bitmaps from the watch-face renderer and hands each one to a BitmapPoster
 * queued on the owning screen's handler, so the background update runs on that handler's thread.
 */
package net.talvezo.sw2.scheduler;

import android.graphics.Bitmap;

import net.talvezo.sw2.watchface.BitmapListener;

class BitmapForwarder implements BitmapListener
{
    /**
     * Package-visible so that BitmapPoster can reach the screen through the forwarder.
     */
    final ScreenCastApp owner;

    BitmapForwarder(ScreenCastApp owner)
    {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        owner.getHandler().post(new BitmapPoster(this, bitmap));
    }
}

/*
 * Receives each frame that RenderTask composes, right after it is stored in the renderer.
 */
package net.talvezo.sw2.watchface;

import android.graphics.Bitmap;

public interface BitmapListener {

    void onBitmapReady(Bitmap bitmap);

}

/*
 * Receives a rendered frame bitmap, from screens and for host output.
 */
package net.talvezo.widget;

import android.graphics.Bitmap;

public interface FrameListener {
    void onFrame(Bitmap bitmap);
}

/*
 * Shared pixel format, 8 bits per ARGB channel, for rotated and composed bitmaps.
 */
package net.talvezo.sw2.watchface2;

import android.graphics.Bitmap;

public class RenderConstants {

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

}

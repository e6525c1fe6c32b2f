/*
 * Shared 32-bit ARGB format for screen buffers and scaled backgrounds.
 */
package net.talvezo.widget;

import android.graphics.Bitmap;

public class BitmapDefaults {
	public final static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
}

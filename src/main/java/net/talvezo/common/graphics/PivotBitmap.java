/*
 * Mutable holder pairing a bitmap with the point, in its own pixels, it is rotated about.
 */
package net.talvezo.common.graphics;

import android.graphics.Bitmap;

public class PivotBitmap {
    public Bitmap bitmap;
    public int pivotX;
    public int pivotY;

    public PivotBitmap(Bitmap bitmap, int pivotX, int pivotY) {
        this.bitmap = bitmap;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}

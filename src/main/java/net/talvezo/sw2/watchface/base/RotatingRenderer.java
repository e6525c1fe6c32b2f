/*
 * Renderer that rotates its main bitmap about a configured pivot through a shared BitmapRotator;
 * subclasses choose the angle in render from the time snapshot. Each call makes a new square
 * bitmap with the pivot at its centre.
 */
package net.talvezo.sw2.watchface.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import net.talvezo.common.graphics.BitmapRotator;
import net.talvezo.common.graphics.PivotBitmap;

public abstract class RotatingRenderer extends BaseRenderer {

    private final BitmapRotator rotator = new BitmapRotator();
    private final PivotBitmap pivotBitmap;
    private final Point pivot;


    public RotatingRenderer(Context context, RendererConfig spec) {
        super(context, spec);
        int originY = spec.originY;
        int originX = spec.originX;
        int pivotX = spec.pivotX;
        int pivotY = spec.pivotY;
        // Only a positive origin coordinate sets a target size; both at zero leave it null, so
        // output stays the unscaled 2 * radius square.
        if (originY > 0 || originX > 0) {
            this.pivot = new Point(originX, originY);
        } else {
            this.pivot = null;
        }
        // Captures the main bitmap once; if it is null, every rotate call fails on getWidth.
        this.pivotBitmap = new PivotBitmap(this.getMainBitmap(), pivotX, pivotY);
    }

    public Bitmap getRotatedBitmap(int angle) {
        return this.rotator.rotate(this.pivotBitmap, angle, this.pivot);
    }
}

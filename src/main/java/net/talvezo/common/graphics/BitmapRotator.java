/*
 * Rotates a bitmap about a pivot point into a new square bitmap big enough for any angle, and can
 * scale that square to a requested size. The pivot ends up at the output's centre, so callers can
 * centre the result on the pivot's screen position.
 */
package net.talvezo.common.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import net.talvezo.sw2.watchface2.RenderConstants;

public class BitmapRotator {

    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();

    public Bitmap rotate(PivotBitmap pivotBitmap, int degrees, Point origin) {
        float sx = 1.0f;
        float sy = 1.0f;

        Bitmap source = pivotBitmap.bitmap;
        int pivotX = pivotBitmap.pivotX;
        int pivotY = pivotBitmap.pivotY;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Per-axis farthest extent from the pivot to an edge; e.g. a 40 by 100 bitmap pivoted at
        // (20, 90) gives r1 = 20, r2 = 90 and radius 92.
        int r1 = Math.max(pivotX, sourceWidth - pivotX);
        int r2 = Math.max(pivotY, sourceHeight - pivotY);
        // farthest distance from the pivot to a corner, so any rotation fits
        int radius = (int)Math.sqrt(r1 * r1 + r2 * r2);

        if (origin != null) {
            // Maps the 2 * radius square to the origin's size, e.g. origin (92, 92) with radius 92
            // gives scale 0.5; a null origin keeps scale 1.
            sx = (float)origin.x / (radius * 2);
            sy = (float)origin.y / (radius * 2);
        }

        Bitmap b = Bitmap.createBitmap(
            (int)(radius * 2 * sx),
            (int)(radius * 2 * sy),
            RenderConstants.BITMAP_CONFIG
        );

        // Post-operations apply in call order: move the pivot to 0,0, rotate, move the pivot to
        // the square's centre, then scale. The reset is needed because the matrix is kept between
        // calls.
        matrix.reset();
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postRotate(degrees);
        matrix.postTranslate(radius, radius);
        matrix.postScale(sx, sy);
        
        Canvas c = new Canvas(b);
        c.drawBitmap(source, matrix, paint);
        return b;
    }
}

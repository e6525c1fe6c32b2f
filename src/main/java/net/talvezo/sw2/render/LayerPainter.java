/*
 * Draws source bitmaps one after another into a single ARGB_8888 bitmap allocated in the
 * constructor. Each source is sized by the composer's minimum width and height and placed by its
 * offsets. The canvas is never cleared here, so successive drawLayer calls stack in call order,
 * and getBitmap returns the combined result.
 */
package net.talvezo.sw2.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import net.talvezo.sw2.watchface2.LayerComposer;

public class LayerPainter {
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();

    public LayerPainter(int cWidth, int cHeight) {
        bitmap = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void drawLayer(LayerComposer layer, Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        int dWidth = layer.getMinWidth();
        int dHeight = layer.getMinHeight();

        // A missing dimension is derived from the source's aspect ratio
        if (dWidth <= 0 || dHeight <= 0) {
            if (dWidth > 0) {
                // Example: a minimum width of 110 with a 220 by 176 source gives dHeight (int)(110
                // * 0.8) = 88.
                dHeight = (int) ((float) dWidth * (height / (float) width));
            } else if (dHeight > 0) {
                dWidth = (int) ((float) dHeight * (width / (float) height));
            } else {
                // With neither dimension set, the source is drawn at its own size.
                dWidth = width;
                dHeight = height;
            }
        }
        float scaleX = (float) dWidth / width;
        float scaleY = (float) dHeight / height;

        // Any offset other than the sentinels below is used unchanged as a pixel position.
        int dx = layer.getOffsetX();
        int dy = layer.getOffsetY();

        // Negative sentinel offsets align the layer to an edge or to the centre
        if (-10001 == dx) {
            dx = 0;
        } else if (-10002 == dx) {
            dx = canvas.getWidth() - dWidth;
        } else if (-10005 == dx) {
            dx = (canvas.getWidth() - dWidth) / 2;
        }

        if (-10003 == dy) {
            dy = 0;
        } else if (-10004 == dy) {
            dy = canvas.getHeight() - dHeight;
        } else if (-10006 == dy) {
            dy = (canvas.getHeight() - dHeight) / 2;
        }

        // The shared matrix is reset so the previous layer's transform does not carry over.
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(src, matrix, paint);
    }
}

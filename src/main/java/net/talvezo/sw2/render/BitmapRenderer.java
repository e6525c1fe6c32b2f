package net.talvezo.sw2.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import net.talvezo.sw2.watchface2.ColorMode;

public class BitmapRenderer {
    private Bitmap buffer;
    private Canvas canvas;
    private ColorMode colorMode = ColorMode.COLOR;
    private float alpha = 0;

    /**
     * Draws the source bitmap, scaled to fit and centred, over a background colour into a buffer
     * that is reused across calls; the same bitmap is returned each time, so callers see it
     * overwritten by the next render.
     */
    public synchronized Bitmap render(Bitmap bitmapOriginal, int background, int cWidth, int cHeight) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The buffer is sized only on the first call, so later calls with a different cWidth or
        // cHeight still draw into the first size.
        if (buffer == null) {
            buffer = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.RGB_565);
            canvas = new Canvas(buffer);
        }
        // RGB_565 has no alpha channel, so clearing leaves black until the background colour is
        // painted over it.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(background);
        int width = bitmapOriginal.getWidth();
        int height = bitmapOriginal.getHeight();
        // Fit the side that is longer relative to the target into it and centre the source
        float scale;
        // A source of the target's shape takes the height branch. Example: a 200x100 source into
        // 220x176 gives scale 1.1, a 220x110 image, tx 0 and ty 33.
        if (width * cHeight > height * cWidth) {
            scale = (float) cWidth / (float) width;
        } else {
            scale = (float) cHeight / (float) height;
        }
        float tx = (cWidth - width * scale) / 2;
        float ty = (cHeight - height * scale) / 2;
        Matrix matrix = new Matrix();
        // Scaling first and translating after keeps the offsets in target pixels rather than
        // scaled ones.
        matrix.postScale(scale, scale);
        matrix.postTranslate(tx, ty);
        canvas.drawBitmap(bitmapOriginal, matrix, paint);
        return buffer;
    }

    /**
     * Stores the mode and alpha for later use; render itself never reads them.
     */
    public void configure(ColorMode colorMode, float alpha) {
        this.colorMode = colorMode;
        this.alpha = alpha;
    }
}

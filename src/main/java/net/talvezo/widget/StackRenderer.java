/*
 * Composes a full frame whenever the current screen renders. It clears the manager's shared
 * buffer, draws each stacked screen's buffer from bottom to top and then the current screen's
 * bitmap, scales the result when scale is not 1, and hands an RGB_565 copy to the manager's
 * frameListener. Nothing is drawn while no frameListener is set.
 */
package net.talvezo.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

class StackRenderer implements FrameListener {
    final ScreenManager manager;

    StackRenderer(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFrame(Bitmap bmp) {
        if (this.manager.frameListener != null) {
            int size = this.manager.screenStack.size();
            Matrix m = new Matrix();
            Paint paint = new Paint();
            Canvas c = new Canvas(this.manager.buffer);
            // Clearing to transparent first stops pixels of a previous frame from showing through.
            c.drawColor(0, PorterDuff.Mode.CLEAR);
            for (int i = 0; i < size; i++) {
                c.drawBitmap(((Screen) this.manager.screenStack.get(i)).getBuffer(), m, paint);
            }
            if (bmp != null) {
                c.drawBitmap(bmp, m, paint);
            }
            // Example: scale 0.5 on the 220 by 176 buffer gives a 110 by 88 bitmap; the int casts
            // truncate fractional sizes.
            if (this.manager.scale != 1.0f) {
                int w = this.manager.buffer.getWidth();
                int h = this.manager.buffer.getHeight();
                int f_width = (int) (((float) w) * this.manager.scale);
                int f_height = (int) (((float) h) * this.manager.scale);
                Matrix matrix = new Matrix();
                matrix.postScale(this.manager.scale, this.manager.scale);
                Paint f_paint = new Paint();
                Bitmap scaled = Bitmap.createBitmap(f_width, f_height, BitmapDefaults.bitmapConfig);
                new Canvas(scaled).drawBitmap(this.manager.buffer, matrix, f_paint);
                this.manager.frameListener.onFrame(this.manager.copyBitmap(scaled));
                return;
            }
            this.manager.frameListener.onFrame(this.manager.copyBitmap(this.manager.buffer));
        }
    }
}

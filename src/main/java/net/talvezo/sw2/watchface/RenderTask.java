/*
 * Renders one watch-face frame from the renderer's layers in its current color mode. Unless there
 * is exactly one layer, each layer is drawn onto the LayerPainter and the painter's bitmap is
 * composed; a single layer's image is composed directly. The composer is configured with mode and
 * brightness and renders on black at 220x176, and the result goes to renderer.bitmap and to any
 * listener.
 */
package net.talvezo.sw2.watchface;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;

import net.talvezo.sw2.render.LayerPainter;
import net.talvezo.sw2.watchface2.LayerComposer;

class RenderTask implements Runnable {
    final WatchFaceRenderer renderer;
    private final LayerPainter painter;

    RenderTask(WatchFaceRenderer renderer, LayerPainter painter) {
        this.renderer = renderer;
        this.painter = painter;

    }
    @Override
    public synchronized void run() {

        if (renderer.items.size() != 1) {

            for (LayerComposer layer : (List<LayerComposer>) renderer.items) {
                Bitmap image = layer.render(renderer.drawColorMode);
                this.painter.drawLayer(layer, image);
            }

            renderer.composer.configure(renderer.drawColorMode, renderer.brightness);
            renderer.bitmap = renderer.composer.render(this.painter.getBitmap(), Color.BLACK, 220, 176);

        } else {
            LayerComposer layer = (LayerComposer) renderer.items.get(0);
            Bitmap image = layer.render(renderer.drawColorMode);

            renderer.composer.configure(renderer.drawColorMode, renderer.brightness);
            renderer.bitmap = renderer.composer.render(image, Color.BLACK, 220, 176);

        }

        if (renderer.listener != null) {
            renderer.listener.onBitmapReady(renderer.bitmap);
        }
    }
}

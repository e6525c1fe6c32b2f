/*
 * Composes one frame per render call into a single reused bitmap of fixed size: it reads a
 * snapshot from the clock, pushes the requested color mode to each part, then paints a clear pass,
 * an optional background colour, the backdrop, effects and layers in that order, later ones over
 * earlier ones. setDataSource must be called before render. Each element's bitmap is centred on
 * the buffer, then shifted by its own offset plus its layer's origin.
 */
package net.talvezo.sw2.watchface2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.time.clock.Clock;
import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface.base.BaseRenderer;
import net.talvezo.sw2.watchface.base.Effect;

public class LayerComposer {

    private Canvas canvas;
    private Clock dataSource;
    private BaseRenderer backdrop;
    private ColorMode colorMode;
    private int minWidth = 0;
    private int minHeight = 0;
    private int offsetX;
    private int offsetY;
    private Integer backgroundColor = null;
    private final int width;
    private final int height;

    private Bitmap buffer;

    private final List layers = new ArrayList();
    private final List effects = new ArrayList();
    private final Paint paint = new Paint();

    public LayerComposer(int width, int height) {
        this.width = width;
        this.height = height;
        // Every render returns this same bitmap object, overwritten in place, so a caller keeping
        // a frame past the next render needs its own copy.
        this.buffer = Bitmap.createBitmap(width, height, RenderConstants.BITMAP_CONFIG);
        this.canvas = new Canvas(this.buffer);
    }

    private Bitmap renderLayers(TimeSnapshot state) {
        // Wipes the previous frame to transparent; without it, pixels drawn last time would stay
        // wherever nothing draws now.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Null leaves the cleared transparent background.
        if (backgroundColor != null) {
            canvas.drawColor(backgroundColor.intValue());
        }

        if (backdrop != null) {
            int x = backdrop.getOffsetX();
            int y = backdrop.getOffsetY();
            backdrop.setColorMode(colorMode);
            drawElement(backdrop, state, x, y);
        }

        // Effects draw onto the canvas directly, after the backdrop and under all layers.
        for (Effect effect : (List<Effect>) effects) {
            effect.setColorMode(colorMode);
            effect.setState(state);
            effect.draw(canvas);
        }

        for (Layer layer : (List<Layer>) layers) {
            int lx = layer.getOriginX();
            int ly = layer.getOriginY();
            for (BaseRenderer element : (List<BaseRenderer>) layer.getElements()) {
                int ex = element.getOffsetX();
                int ey = element.getOffsetY();
                element.setColorMode(colorMode);
                drawElement(element, state, ex + lx, ey + ly);
            }
        }

        return this.buffer;
    }

    private void drawElement(BaseRenderer element, TimeSnapshot state, int x, int y) {
        Bitmap b = element.render(state);
        // A null bitmap, such as a renderer opting out in a mode, draws nothing.
        if (b != null) {
            int w = b.getWidth();
            int h = b.getHeight();
            // Integer centring, e.g. a 184 by 184 bitmap on a 220 by 176 buffer gives left 18 and
            // top -4 before the offset; parts outside the buffer are clipped.
            int left = this.width / 2 - w / 2;
            int top = this.height / 2 - h / 2;
            canvas.drawBitmap(b, left + x, top + y, paint);
        }
    }

    public int getMinWidth() {
        return minWidth;
    }

    public Bitmap render(ColorMode colorMode) {
        TimeSnapshot state = dataSource.getSnapshot();
        this.colorMode = colorMode;
        return renderLayers(state);
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setDataSource(Clock dataSource) {
        this.dataSource = dataSource;
    }

    public void setBackdrop(BaseRenderer backdrop) {
        this.backdrop = backdrop;
    }

    public void addEffect(Effect effect) {
        this.effects.add(effect);
    }

    public void addLayer(Layer layer) {
        this.layers.add(layer);
    }

    public int getMinHeight() {
        return this.minHeight;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }
}

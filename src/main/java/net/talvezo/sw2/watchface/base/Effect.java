/*
 * Base for drawing passes that paint straight onto the composer's canvas; LayerComposer sets the
 * color mode and time snapshot before each draw call, so subclasses read them through the getters
 * inside draw.
 */
package net.talvezo.sw2.watchface.base;

import android.graphics.Canvas;

import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.sw2.watchface2.ColorMode;

public abstract class Effect {

    private ColorMode colorMode = ColorMode.COLOR;

    private TimeSnapshot state;

    public abstract void draw(Canvas canvas);

    public TimeSnapshot getState() {
        return this.state;
    }

    public void setState(TimeSnapshot state) {
        this.state = state;
    }

    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    public ColorMode getColorMode() {
        return this.colorMode;
    }
}

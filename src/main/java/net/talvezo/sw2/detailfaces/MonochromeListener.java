package net.talvezo.sw2.detailfaces;

import net.talvezo.sw2.watchface2.ColorMode;
import net.talvezo.sw2.indicator.AbstractIndicator;
import net.talvezo.sw2.indicator.DotIndicator;
import net.talvezo.sw2.indicator.IndicatorFilter;

/**
 * Filter that always accepts its indicator and, as a side effect, moves the time indicator when
 * the colour mode is monochrome.
 */
class MonochromeListener implements IndicatorFilter {
    private final DotIndicator component;
    final DetailFace owner;

    MonochromeListener(DetailFace face, DotIndicator widget) {
        owner = face;
        component = widget;
    }

    @Override
    public boolean accept(AbstractIndicator component) {
        // In monochrome mode the time indicator is shifted to a different position
        if (component.getColorMode() == ColorMode.MONOCHROME) {
            // This changes the stored widget, not the argument, and the grid is never reset when
            // the mode returns to colour.
            this.component.setGrid(0, 20);
        }
        return true;
    }
}

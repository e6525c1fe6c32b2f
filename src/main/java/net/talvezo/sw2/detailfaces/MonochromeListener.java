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
    private final DotIndicator timeIndicator;
    final DetailFace owner;

    MonochromeListener(DetailFace face, DotIndicator widget) {
        owner = face;
        timeIndicator = widget;
    }

    @Override
    public boolean accept(AbstractIndicator component) {
        // In monochrome mode the time indicator is shifted to a different position
        if (component.getColorMode() == ColorMode.MONOCHROME) {
            // The grid is never reset when the mode returns to colour.
            timeIndicator.setGrid(0, 20);
        }
        return true;
    }
}

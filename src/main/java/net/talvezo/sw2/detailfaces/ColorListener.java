/*
 * Filters indicators by colour mode, accepting a component only when its getColorMode() is COLOR;
 * it keeps the owning DetailFace in a field.
 */
package net.talvezo.sw2.detailfaces;

import net.talvezo.sw2.watchface2.ColorMode;
import net.talvezo.sw2.indicator.AbstractIndicator;
import net.talvezo.sw2.indicator.IndicatorFilter;

class ColorListener implements IndicatorFilter {
    final DetailFace owner;

    ColorListener(DetailFace face) {
        owner = face;
    }

    @Override
    public boolean accept(AbstractIndicator component) {
        return component.getColorMode() == ColorMode.COLOR;
    }
}

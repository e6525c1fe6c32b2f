/*
 * Draws the indicator text with a TextBox at spacing 0.1 when isVisible() holds; colors come from
 * the style's color pair in COLOR mode and from its monochrome pair in any other mode, null
 * included.
 */
package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.text.segment.TextBox;
import net.talvezo.sw2.watchface2.ColorMode;

public class RingIndicator extends AbstractIndicator {

    @Override
    public void drawIndicator(Canvas canvas, String text) {

        if (isVisible()) {

            ColorMode colorMode = getColorMode();
            String colorPrimary;
            String colorAccent;
            if (ColorMode.COLOR == colorMode) {
                colorPrimary = getStyle().colorForeground;
                colorAccent = getStyle().colorBackground;
            } else {
                colorPrimary = getStyle().monochromeForeground;
                colorAccent = getStyle().monochromeBackground;
            }

            // Built anew on each draw, so no label settings carry over between frames; lineWidth
            // serves as the cell height.
            TextBox label = new TextBox();
            label.setSpacing(0.1f);
            label.setSkew(skew);
            label.setCellHeight(lineWidth);
            label.setCellWidth(cellWidth);
            label.setForeground(colorPrimary);
            label.setShadowColor(colorAccent);
            label.setOffset(offsetX, offsetY);
            label.setShift(gridX, gridY);
            label.drawText(canvas, text);
        }
    }
}

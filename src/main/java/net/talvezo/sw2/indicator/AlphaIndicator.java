/*
 * Draws the indicator text with a TextFontLabel when isVisible() holds, taking foreground and
 * shadow colors from the style's color pair in COLOR mode and from its monochrome pair in any
 * other mode.
 */
package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.textfont.TextFontLabel;
import net.talvezo.sw2.watchface2.ColorMode;

/**
 * Draws the text with TextFontLabel and adds a separate scale value set through setScaleX.
 */
public class AlphaIndicator extends AbstractIndicator {

    /**
     * Stays 0 until setScaleX is called and is passed unchanged to the label's setScale.
     */
    private float scaleX = 0f;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void drawIndicator(Canvas canvas, String text) {

        if (isVisible()) {

            ColorMode colorMode = getColorMode();
            String colorPrimary;
            String colorAccent;
            // A null mode also falls through to the monochrome pair.
            if (ColorMode.COLOR == colorMode) {
                colorPrimary = getStyle().colorForeground;
                colorAccent = getStyle().colorBackground;
            } else {
                colorPrimary = getStyle().monochromeForeground;
                colorAccent = getStyle().monochromeBackground;
            }

            // A new label is built on each draw, so no settings carry over between frames;
            // lineWidth becomes its cell height.
            TextFontLabel label = new TextFontLabel();
            label.setSpacing(0.1f);
            label.setSkew(skew);
            label.setCellHeight(lineWidth);
            label.setCellWidth(cellWidth);
            label.setForeground(colorPrimary);
            label.setScale(scaleX);
            label.setShadowColor(colorAccent);
            label.setOffset(offsetX, offsetY);
            label.setShift(gridX, gridY);
            label.drawLabel(canvas, text);
        }
    }

}

package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.textfont.TextFontLabel;
import net.talvezo.sw2.watchface2.ColorMode;

/**
 * Draws the text with TextFontLabel and adds a separate scale value set through setAlphaValue.
 */
public class AlphaIndicator extends AbstractIndicator {

    /**
     * Defaults to 0 unless it is set before drawing; it is passed to setScale.
     */
    private float alphaValue = 0f;

    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
    }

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

            TextFontLabel label = new TextFontLabel();
            label.setSize(0.1f);
            // The inherited alpha field is used as skew, and alphaValue is used as scale.
            label.setSkew(alpha);
            label.setLineWidth(lineWidth);
            label.setColorMode(this.colorMode2);
            label.setForeground(colorPrimary);
            label.setScale(alphaValue);
            label.setBackground(colorAccent);
            label.setOffset(offsetX, offsetY);
            label.setGrid(gridX, gridY);
            label.drawLabel(canvas, text);
        }
    }

}

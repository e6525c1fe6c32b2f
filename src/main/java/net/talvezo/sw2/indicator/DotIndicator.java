package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.text.segment.TextBox;
import net.talvezo.sw2.watchface2.ColorMode;

/**
 * Draws the text with a TextBox; unlike the other indicators, the size passed is 0.
 */
public class DotIndicator extends AbstractIndicator {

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

			TextBox label = new TextBox();
			label.setSize(0.0f);
			// The inherited alpha field is used as padding here.
			label.setPadding(alpha);
			label.setLineWidth(lineWidth);
			label.setColorMode(this.colorMode2);
			label.setForeground(colorPrimary);
			label.setBackground(colorAccent);
			label.setOffset(offsetX, offsetY);
			label.setGrid(gridX, gridY);
			label.drawText(canvas, text);
		}

	}

}

/*
 * Draws the indicator text with a TextBox only when isVisible() holds, choosing the style's color
 * pair in COLOR mode and its monochrome pair otherwise, and copying the base-class layout values
 * into a label built fresh for each draw.
 */
package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.text.segment.TextBox;
import net.talvezo.sw2.watchface2.ColorMode;

/**
 * Draws the text with a TextBox; unlike the other indicators, the spacing passed is 0.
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
			label.setSpacing(0.0f);
			label.setSkew(skew);
			// lineWidth is used as the cell height, and the background color as the shadow.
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

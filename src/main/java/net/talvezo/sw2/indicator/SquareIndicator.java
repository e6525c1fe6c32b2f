/*
 * Draws the indicator text as a DotFontLabel in DotStyle.SQUARE_1 with spacing 0.10, only when
 * isVisible() holds, using the style's color pair in COLOR mode and its monochrome pair otherwise.
 */
package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.dotfont.DotFontLabel;
import net.talvezo.dotfont.DotStyle;
import net.talvezo.sw2.watchface2.ColorMode;

public class SquareIndicator extends AbstractIndicator {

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

			DotFontLabel label = new DotFontLabel();
			label.setSpacing(0.10f);
			label.setStyle(DotStyle.SQUARE_1);
			label.setSkew(skew);
			// lineWidth sets the cell height, and the background color becomes the label's shadow.
			label.setCellHeight(lineWidth);
			label.setCellWidth(cellWidth);
			label.setForeground(colorPrimary);
			label.setShadowColor(colorAccent);
			label.setOffset(offsetX, offsetY);
			label.setShift(gridX, gridY);
			label.drawLabel(canvas, text);
		}
	}
}

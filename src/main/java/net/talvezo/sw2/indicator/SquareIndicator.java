package net.talvezo.sw2.indicator;

import android.graphics.Canvas;

import net.talvezo.dotfont.DotFontLabel;
import net.talvezo.dotfont.DotStyle;
import net.talvezo.sw2.watchface2.ColorMode;

/**
 * Draws the text with a square dot font, choosing colours by color mode as the other indicators
 * do.
 */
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
			label.setSize(0.10f);
			label.setStyle(DotStyle.SQUARE_1);
			// The inherited alpha field is used as skew here.
			label.setSkew(alpha);
			label.setLineWidth(lineWidth);
			label.setColorMode(this.colorMode2);
			label.setForeground(colorPrimary);
			label.setBackground(colorAccent);
			label.setOffset(offsetX, offsetY);
			label.setGrid(gridX, gridY);
			label.drawLabel(canvas, text);
		}
	}
}

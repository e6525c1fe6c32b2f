/*
 * Converts hex color text to an Android ARGB int: 8 digits are read as alpha, red, green, blue and
 * 6 digits as opaque red, green, blue, each optionally led by one extra character. takeLast and
 * substr are the slicing helpers it uses.
 */
package net.talvezo.color;

import android.graphics.Color;

public class ColorParser {
	/**
	 * @param hexColor
	 *            color such as #AARRGGBB, AARRGGBB, #RRGGBB or RRGGBB
	 * @return the parsed color, or 0 when it can't be parsed
	 */
	public static int parseColor(String hexColor) {
		final int defaultColor = 0;
		int result = defaultColor;
		try {
			// Seven or nine characters lose their first character, whatever it is, so "#FF8800"
			// becomes "FF8800"; any other length besides 6 and 8 leaves the result at 0.
			if (hexColor.length() == 7 || hexColor.length() == 9) {
				hexColor = takeLast(hexColor, hexColor.length() - 1);
			}
			if (hexColor.length() == 8) {
				int a = Integer.parseInt(substr(hexColor, 0, 2), 16);
				int r = Integer.parseInt(substr(hexColor, 2, 2), 16);
				int g = Integer.parseInt(substr(hexColor, 4, 2), 16);
				int b = Integer.parseInt(substr(hexColor, 6, 2), 16);
				result = Color.argb(a, r, g, b);
			} else if (hexColor.length() == 6) {
				int r = Integer.parseInt(substr(hexColor, 0, 2), 16);
				int g = Integer.parseInt(substr(hexColor, 2, 2), 16);
				int b = Integer.parseInt(substr(hexColor, 4, 2), 16);
				result = Color.rgb(r, g, b);
			}
		} catch (Exception e) {
			// Null or non-hex input lands here and returns 0, the same value a parsed "00000000"
			// gives.
			e.printStackTrace();
		}
		return result;
	}

	public static String takeLast(final String input, final int size) {
		String takeResult = "";
		if (input != null) {
			final int length = input.length();
			if (size >= length) {
				takeResult = input;
			} else {
				final int off = length - size;
				takeResult = input.substring(off, length);
			}
		}
		return takeResult;
	}

	public static String substr(final String string, int start,
			final int length) {
		String substringResult = "";
		if (string != null) {
			try {
				substringResult = string.substring(start, start + length);
			} catch (Exception e) {
				// silence exception
			}
		}
		return substringResult;
	}
}

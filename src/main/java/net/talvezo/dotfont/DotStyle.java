/*
 * Styles DotFontGlyph.drawGlyph switches on: three square insets, four circle sizes.
 */
package net.talvezo.dotfont;

public enum DotStyle {
    SQUARE_0, SQUARE_1, SQUARE_2,
    DOT_0, DOT_1, DOT_2, DOT_3
}

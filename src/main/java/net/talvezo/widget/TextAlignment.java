/*
 * TextWidget text layout: one centered line, or wrapped from the top-left.
 */
package net.talvezo.widget;

public enum TextAlignment {
	CENTER,
	LEFT_TOP

}

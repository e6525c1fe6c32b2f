/*
 * Per-widget touch marking read by Screen's press handling and by TextWidget's drawing.
 */
package net.talvezo.widget;

public enum TouchState {
	PRESS,
	RELEASE,
	LONG_PRESS,
	NOTHING
}

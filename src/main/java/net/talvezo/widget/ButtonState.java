/*
 * Chooses which color set ShapeDrawer draws: normal or pressed.
 */
package net.talvezo.widget;

public enum ButtonState {
	NORMAL,
	PRESSED,

}

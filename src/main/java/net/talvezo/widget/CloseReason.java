package net.talvezo.widget;

/**
 * The cause of closing screen.
 * 
 */
public enum CloseReason {
	/**
	 * Reason handed to ScreenManager when a screen closes; close() always passes CLOSE_NORMALLY.
	 */
	CLOSE_NORMALLY, CLOSE_ALL

}

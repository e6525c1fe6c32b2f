package net.talvezo.sw2.touch;

/**
 * Controls when onTouchDown fires relative to the highlight; it only matters while highlighting is
 * on.
 */
public enum TouchMode {

	/**
	 * Target method will be invoked as soon as touch is done
	 */
	CALL_BACK_TOUCH_IMMEDIATELY,

	/**
	 * Target method will be invoked when highlighted image was reset
	 */
	CALL_BACK_TOUCH_HIGHLIGHT_ENDED;
}

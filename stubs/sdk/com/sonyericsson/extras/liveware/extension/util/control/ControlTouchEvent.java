/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.control;

/**
 * A touch on the watch display.
 */
public class ControlTouchEvent {

	private final int action;
	private final int x;
	private final int y;

	public ControlTouchEvent(int action, int x, int y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** The touch action: 0 press, 1 long press, 2 release. */
	public int getAction() {
		return action;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}

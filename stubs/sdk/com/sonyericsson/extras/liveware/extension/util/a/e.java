/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.a;

/**
 * A touch on the watch display.
 */
public class e {

	private final int action;
	private final int x;
	private final int y;

	public e(int action, int x, int y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** The touch action: 0 press, 1 long press, 2 release. */
	public int a() {
		return action;
	}

	public int b() {
		return x;
	}

	public int c() {
		return y;
	}
}

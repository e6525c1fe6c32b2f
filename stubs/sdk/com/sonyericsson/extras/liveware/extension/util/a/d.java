/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.a;

/**
 * A click on an object of the shown layout.
 */
public class d {

	private final int clickType;
	private final int layoutReference;

	public d(int clickType, int layoutReference) {
		this.clickType = clickType;
		this.layoutReference = layoutReference;
	}

	/** The click type: 0 click, 1 long click. */
	public int a() {
		return clickType;
	}

	/** The id of the clicked view in the layout, -1 for none. */
	public int b() {
		return layoutReference;
	}
}

/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.control;

/**
 * A click on an object of the shown layout.
 */
public class ControlObjectClickEvent {

	private final int clickType;
	private final int layoutReference;

	public ControlObjectClickEvent(int clickType, int layoutReference) {
		this.clickType = clickType;
		this.layoutReference = layoutReference;
	}

	/** The click type: 0 click, 1 long click. */
	public int getClickType() {
		return clickType;
	}

	/** The id of the clicked view in the layout, -1 for none. */
	public int getLayoutReference() {
		return layoutReference;
	}
}

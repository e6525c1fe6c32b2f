/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.view.View;

/**
 * A layout inflated on the phone side; clicks the host reports on the watch are replayed on its
 * views.
 */
public class ControlViewGroup {

	private final View layout;

	public ControlViewGroup(View layout) {
		this.layout = layout;
	}

	/** Clicks the view with this id. */
	public void onClick(int id) {
		View view = layout.findViewById(id);
		if (view != null) {
			view.performClick();
		}
	}

	/** Long-clicks the view with this id. */
	public void onLongClick(int id) {
		View view = layout.findViewById(id);
		if (view != null) {
			view.performLongClick();
		}
	}
}

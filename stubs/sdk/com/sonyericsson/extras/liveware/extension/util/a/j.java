/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.a;

import android.view.View;

/**
 * A layout inflated on the phone side; clicks the host reports on the watch are replayed on its
 * views.
 */
public class j {

	private final View layout;

	public j(View layout) {
		this.layout = layout;
	}

	/** Clicks the view with this id. */
	public void a(int id) {
		View view = layout.findViewById(id);
		if (view != null) {
			view.performClick();
		}
	}

	/** Long-clicks the view with this id. */
	public void b(int id) {
		View view = layout.findViewById(id);
		if (view != null) {
			view.performLongClick();
		}
	}
}

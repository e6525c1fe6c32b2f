/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.a;

import android.content.Context;

/**
 * A helper bound to a context. The project makes these and uses nothing of them.
 */
public class k {

	private final Context context;

	public k(Context context) {
		this.context = context;
	}
}

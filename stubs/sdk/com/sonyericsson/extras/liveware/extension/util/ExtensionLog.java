/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util;

import android.util.Log;

/**
 * The SDK's logger: every message goes to the Android log under one tag.
 */
public final class ExtensionLog {

	private static final String TAG = "ExtensionLog";

	private ExtensionLog() {
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void warn(String message, Throwable t) {
		Log.w(TAG, message, t);
	}

	public static void error(String message, Throwable t) {
		Log.e(TAG, message, t);
	}
}

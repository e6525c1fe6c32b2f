/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util;

import android.content.ContentResolver;
import android.content.Context;

public final class UriUtil {

	private UriUtil() {
	}

	/**
	 * A resource of this package as an android.resource URI string, which the host can open with
	 * its ContentResolver.
	 */
	public static String getResourceUri(Context context, int resourceId) {
		return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId;
	}
}

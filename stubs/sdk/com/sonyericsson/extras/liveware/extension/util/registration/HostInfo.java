/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What an installed host declares in the meta-data of its application: its display size and its
 * sensors.
 */
public class HostInfo {

	public static final String META_DISPLAY_WIDTH = "aef_display_width";
	public static final String META_DISPLAY_HEIGHT = "aef_display_height";
	public static final String META_SENSORS = "aef_sensors";

	/** The host's meta-data, or null when the host is not installed or declares nothing. */
	public static Bundle getHostMetaData(Context context, String hostAppPackageName) {
		try {
			return context.getPackageManager().getApplicationInfo(hostAppPackageName,
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Whether this is an installed watch host: one that declares its display size. */
	public static boolean isWatchHost(Context context, String hostAppPackageName) {
		if (hostAppPackageName == null) {
			return false;
		}
		Bundle metaData = getHostMetaData(context, hostAppPackageName);
		return metaData != null && metaData.containsKey(META_DISPLAY_WIDTH)
				&& metaData.containsKey(META_DISPLAY_HEIGHT);
	}
}

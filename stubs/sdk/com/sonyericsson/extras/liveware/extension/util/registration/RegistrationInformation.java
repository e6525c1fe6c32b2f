/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.ContentValues;

/**
 * What the extension registers with a host: its values, the API levels it uses and the display
 * sizes it can draw on.
 */
public abstract class RegistrationInformation {

	/** Notification API level. */
	public abstract int getNotificationApiVersion();

	/** Widget API level. */
	public abstract int getWidgetApiVersion();

	/** Control API level. */
	public abstract int getControlApiVersion();

	/** Sensor API level. */
	public abstract int getSensorApiVersion();

	/** Whether the extension supports the watch's power-save mode. */
	public abstract boolean supportsLowPowerMode();

	/** Whether the extension can draw on a host display of this size. */
	public abstract boolean isDisplaySizeSupported(int width, int height);

	/** The registration values. */
	public abstract ContentValues getRegistrationValues();
}

/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.c;

import android.content.ContentValues;

/**
 * What the extension registers with a host: its values, the API levels it uses and the display
 * sizes it can draw on.
 */
public abstract class i {

	/** Notification API level. */
	public abstract int a();

	/** Widget API level. */
	public abstract int d();

	/** Control API level. */
	public abstract int f();

	/** Sensor API level. */
	public abstract int h();

	/** Whether the extension supports the watch's power-save mode. */
	public abstract boolean k();

	/** Whether the extension can draw on a host display of this size. */
	public abstract boolean b(int width, int height);

	/** The registration values. */
	public abstract ContentValues b();
}

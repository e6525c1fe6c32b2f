/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util;

/**
 * The watch's power-save mode, as the host reports it.
 */
public enum PowerSaveMode {
	ACTIVE_POWER_SAVE_MODE_OFF,
	ACTIVE_POWER_SAVE_MODE_ON
}

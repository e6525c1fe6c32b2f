/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.sensor;

/**
 * A sensor could not be started.
 */
public class SensorException extends Exception {

	public SensorException(String message) {
		super(message);
	}
}

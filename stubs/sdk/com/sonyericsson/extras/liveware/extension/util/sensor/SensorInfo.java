/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.sensor;

/**
 * A sensor type of the host, such as "Accelerometer" or "Light".
 */
public class SensorInfo {

	private final String name;

	public SensorInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

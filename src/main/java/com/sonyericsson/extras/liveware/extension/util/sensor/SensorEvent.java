/*
 * Value object for one sensor reading, built by readSensorEvent; the values array is stored and
 * returned as given, not copied.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

public class SensorEvent {

	private final int accuracy;
	private final long timestamp;
	private final float[] values;

	public SensorEvent(int accuracy, long timestamp, float[] values) {
		this.accuracy = accuracy;
		this.timestamp = timestamp;
		this.values = values;
	}

	public float[] getValues() {
		return values;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getAccuracy() {
		return accuracy;
	}

}

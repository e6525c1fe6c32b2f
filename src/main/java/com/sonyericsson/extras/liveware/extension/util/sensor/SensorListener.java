package com.sonyericsson.extras.liveware.extension.util.sensor;

/**
 * Receives the events of a started sensor.
 */
public interface SensorListener {

	void onSensorEvent(SensorEvent event);
}

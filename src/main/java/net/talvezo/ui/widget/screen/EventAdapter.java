/*
 * Receives accelerometer and light readings from the SensorHub that BaseScreen sets up, and keeps
 * a reference to that screen.
 */
package net.talvezo.ui.widget.screen;

import net.talvezo.sw2.sensor.AccelData;
import net.talvezo.sw2.sensor.LightData;
import net.talvezo.sw2.sensor.SensorListener;

class EventAdapter implements SensorListener {
	final BaseScreen owner;

	EventAdapter(BaseScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAccelData(AccelData accelData) {
	}

	@Override
	public void onLightData(LightData lightData) {
	}
}

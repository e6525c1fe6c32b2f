/*
 * Receives accelerometer and light readings from SensorHub's callbacks, through one method per
 * sensor.
 */
package net.talvezo.sw2.sensor;

public interface SensorListener
{
    void onAccelData(AccelData accelData);

    void onLightData(LightData lightData);
}

/*
 * Accelerometer reading holder; SensorHub keeps one instance, which AccelCallback refills on each
 * event.
 */
package net.talvezo.sw2.sensor;

public class AccelData extends SensorData
{
    public AccelData(SensorHub owner)
    {
        super(owner);
    }
}

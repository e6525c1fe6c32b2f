/*
 * Base holder for one sensor reading (values, accuracy and timestamp), tied to the SensorHub that
 * fills it.
 */
package net.talvezo.sw2.sensor;

public abstract class SensorData
{
    protected float[] values;
    protected int accuracy;
    protected long timestamp;

    final SensorHub owner;

    public SensorData(SensorHub owner)
    {
        this.owner = owner;
    }
}

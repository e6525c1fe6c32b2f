/*
 * Light reading holder; SensorHub keeps one instance, which LightCallback refills on each event.
 */
package net.talvezo.sw2.sensor;

public class LightData extends SensorData
{
    public LightData(SensorHub owner)
    {
        super(owner);
    }
}

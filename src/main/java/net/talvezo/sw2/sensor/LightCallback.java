/*
 * Copies each light event's values, accuracy and timestamp into the hub's single LightData holder,
 * then forwards it to the listener when one is set.
 */
package net.talvezo.sw2.sensor;

class LightCallback implements com.sonyericsson.extras.liveware.extension.util.sensor.SensorListener
{
    final SensorHub owner;

    LightCallback(SensorHub owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSensorEvent(com.sonyericsson.extras.liveware.extension.util.sensor.SensorEvent sensorEvent)
    {
        owner.lightHolder.values = sensorEvent.getValues();
        owner.lightHolder.accuracy = sensorEvent.getAccuracy();
        owner.lightHolder.timestamp = sensorEvent.getTimestamp();
        // The listener is read when the event arrives, so setting or clearing it later takes
        // effect from the next event.
        if (owner.listener != null)
        {
            owner.listener.onLightData(owner.lightHolder);
        }
    }
}

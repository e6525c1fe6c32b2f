/*
 * Copies each accelerometer event's values, accuracy and timestamp into the hub's single AccelData
 * holder, then passes that holder on if a listener is set.
 */
package net.talvezo.sw2.sensor;

class AccelCallback implements com.sonyericsson.extras.liveware.extension.util.sensor.SensorListener
{
    final SensorHub owner;

    AccelCallback(SensorHub owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSensorEvent(com.sonyericsson.extras.liveware.extension.util.sensor.SensorEvent accelerometerEvent)
    {
        // The same holder object is overwritten on every event, so a listener that keeps the
        // reference sees later readings replace earlier ones.
        owner.accelHolder.values = accelerometerEvent.getValues();
        owner.accelHolder.accuracy = accelerometerEvent.getAccuracy();
        owner.accelHolder.timestamp = accelerometerEvent.getTimestamp();
        if (owner.listener != null)
        {
            owner.listener.onAccelData(owner.accelHolder);
        }
    }
}

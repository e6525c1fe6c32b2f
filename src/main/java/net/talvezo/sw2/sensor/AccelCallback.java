package net.talvezo.sw2.sensor;

/**
 * Copies each accelerometer event into the hub's shared holder and hands that holder on.
 */
class AccelCallback implements com.sonyericsson.extras.liveware.extension.util.d.e
{
    final SensorHub owner;

    AccelCallback(SensorHub owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.d.d accelerometerEvent)
    {
        // The same holder is overwritten on every event, so a listener that keeps it sees later
        // values.
        owner.accelHolder.values = accelerometerEvent.a();
        owner.accelHolder.accuracy = accelerometerEvent.c();
        owner.accelHolder.timestamp = accelerometerEvent.b();
        if (owner.listener != null)
        {
            owner.listener.onAccelData(owner.accelHolder);
        }
    }
}

package net.talvezo.sw2.sensor;

/**
 * Copies each light event into the hub's shared holder and hands that holder on.
 */
class LightCallback implements com.sonyericsson.extras.liveware.extension.util.d.e
{
    final SensorHub owner;

    LightCallback(SensorHub owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.d.d sensorEvent)
    {
        // The holder is reused, so each event overwrites the last one.
        owner.lightHolder.values = sensorEvent.a();
        owner.lightHolder.accuracy = sensorEvent.c();
        owner.lightHolder.timestamp = sensorEvent.b();
        if (owner.listener != null)
        {
            owner.listener.onLightData(owner.lightHolder);
        }
    }
}

/*
 * Looks up the accelerometer and light sensors by name from the host's sensor manager.
 * startSensors registers a callback for each sensor that is enabled and present. Each callback
 * writes into a holder owned by the hub and forwards it to the single SensorListener. stopSensors
 * stops both sensors and drops their references, so a stopped hub cannot be started again and a
 * new instance is needed.
 */
package net.talvezo.sw2.sensor;

import android.content.Context;

public class SensorHub
{
    /**
     * The callbacks and holders are created during field initialisation, so they exist before the
     * constructor body runs.
     */
    private final com.sonyericsson.extras.liveware.extension.util.sensor.SensorListener lightCallback = new LightCallback(this);
    final AccelData accelHolder = new AccelData(this);
    final LightData lightHolder = new LightData(this);

    /**
     * Package-visible so the callbacks can read it on each event. When it is null, events only
     * update the holders.
     */
    SensorListener listener;
    private final com.sonyericsson.extras.liveware.extension.util.sensor.SensorListener accelCallback = new AccelCallback(this);
    private boolean useAccel = false;
    private com.sonyericsson.extras.liveware.extension.util.sensor.SensorListenerClient lightSensor;
    private boolean useLight = false;
    private com.sonyericsson.extras.liveware.extension.util.sensor.SensorListenerClient accelSensor;

    public SensorHub(String hostAppPackageName, Context context)
    {
        com.sonyericsson.extras.liveware.extension.util.sensor.SensorManager sensorManager =
                new com.sonyericsson.extras.liveware.extension.util.sensor.SensorManager(context, hostAppPackageName);
        // Both fields are tested for null before use in startSensors and stopSensors.
        accelSensor = sensorManager.getSensor("Accelerometer");
        lightSensor = sensorManager.getSensor("Light");
    }

    public void startSensors()
    {
        try
        {
            try
            {
                // Registration needs both the flag and the sensor; otherwise the state is printed
                // to standard error and nothing is registered.
                if (useAccel && accelSensor != null)
                {
                    // Where interrupts are supported the callback is registered with no rate;
                    // otherwise a value of 100 is given.
                    if (accelSensor.isInterruptSupported())
                    {
                        accelSensor.start(accelCallback);
                    }
                    else
                    {
                        accelSensor.start(accelCallback, 100);
                    }
                }
                else
                {
                    System.err.println("ERROR useAccelSensor=" + useAccel + " mAccelSensor=" + accelSensor);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Each sensor has its own try, so an exception while starting the accelerometer does
            // not stop the light sensor from starting.
            try
            {
                if (useLight && lightSensor != null)
                {
                    if (lightSensor.isInterruptSupported())
                    {
                        lightSensor.start(lightCallback);
                    }
                    else
                    {
                        lightSensor.start(lightCallback, 100);
                    }
                }
                else
                {
                    System.err.println("ERROR useLightSensor=" + useLight + " mLightSensor=" + lightSensor);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setListener(SensorListener listener)
    {
        this.listener = listener;
    }

    /**
     * Takes effect only if called before startSensors, the one place the flag is read.
     */
    public void setUseAccel(boolean useAccel)
    {
        this.useAccel = useAccel;
    }

    public void stopSensors()
    {
        // Each stop is wrapped on its own, so a failure on the accelerometer still lets the light
        // sensor stop.
        try
        {
            if (accelSensor != null)
            {
                accelSensor.stop();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            if (lightSensor != null)
            {
                lightSensor.stop();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // With both sensors nulled, a later startSensors finds no sensor and only prints the error
        // lines.
        this.accelSensor = null;
        this.lightSensor = null;
    }
}

/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import android.content.Context;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.extension.util.registration.HostInfo;

/**
 * The sensors a host offers, as it declares them in its meta-data (HostInfo.META_SENSORS): one
 * entry per sensor, entries separated by ';', each "type,id,name,interruptSupported,maxRate,
 * batchSize,priority", for instance "Accelerometer,1,Accelerometer,true,100,50,0".
 */
public class SensorManager {

	private final Context context;
	private final String hostAppPackageName;

	public SensorManager(Context context, String hostAppPackageName) {
		this.context = context;
		this.hostAppPackageName = hostAppPackageName;
	}

	/** A client for the host's sensor of this type, or null when the host has none. */
	public SensorListenerClient getSensor(String type) {
		Bundle metaData = HostInfo.getHostMetaData(context, hostAppPackageName);
		String sensors = metaData == null ? null
				: metaData.getString(HostInfo.META_SENSORS);
		if (sensors == null) {
			return null;
		}
		for (String entry : sensors.split(";")) {
			String[] f = entry.trim().split(",");
			if (f[0].trim().equals(type)) {
				return new SensorListenerClient(context, hostAppPackageName, Integer.parseInt(f[1].trim()),
						new SensorInfo(type), Boolean.parseBoolean(f[3].trim()), f[2].trim(),
						Integer.parseInt(f[4].trim()), Integer.parseInt(f[5].trim()), Integer.parseInt(f[6].trim()));
			}
		}
		return null;
	}
}

/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands each event read from the host to the client's listener, on the main thread.
 */
class ListenerCallback {

	private final SensorListenerClient client;
	private final Handler handler = new Handler(Looper.getMainLooper());

	ListenerCallback(SensorListenerClient client) {
		this.client = client;
	}

	void onEvent(final SensorEvent event) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Read when delivered: after stop the listener is null and the event is dropped.
				SensorListener listener = client.listener;
				if (listener != null) {
					listener.onSensorEvent(event);
				}
			}
		});
	}
}

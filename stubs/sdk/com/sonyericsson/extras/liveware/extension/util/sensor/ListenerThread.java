/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.sonyericsson.extras.liveware.extension.util.ExtensionLog;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Accepts the host's connection on the client's server socket and reads sensor records from it
 * until the host closes it, the socket is closed or the thread is interrupted.
 */
class ListenerThread extends Thread {

	private final SensorListenerClient client;
	private final ListenerCallback callback;
	private final LocalServerSocket serverSocket;

	ListenerThread(SensorListenerClient client, ListenerCallback callback) {
		this.client = client;
		this.callback = callback;
		this.serverSocket = client.serverSocket;
	}

	@Override
	public void run() {
		LocalSocket socket = null;
		try {
			socket = serverSocket.accept();
			DataInputStream data = new DataInputStream(socket.getInputStream());
			while (!isInterrupted()) {
				SensorEvent event = client.readSensorEvent(data);
				if (event != null) {
					callback.onEvent(event);
				}
			}
		} catch (IOException e) {
			if (!isInterrupted()) {
				ExtensionLog.warn(e.getMessage(), e);
			}
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					ExtensionLog.warn(e.getMessage(), e);
				}
			}
		}
	}
}

/*
 * Registers a listener for one host sensor through a broadcast and a local socket. start stores
 * the listener, rate and interrupt mode, binds a local server socket, launches a ListenerThread
 * and then broadcasts a register request naming that socket. stop clears the listener, closes the
 * socket, interrupts the thread and broadcasts an unregister request. readSensorEvent decodes one
 * record from a data stream, and sendToHost addresses both broadcasts to the host package.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;

import com.sonyericsson.extras.liveware.extension.util.ExtensionLog;

import java.io.DataInputStream;
import java.io.IOException;

public class SensorListenerClient {
	/**
	 * Package-private, like serverSocket, so other classes in this package can reach it; stop sets
	 * it to null before tearing anything down.
	 */
	SensorListener listener = null;
	private ListenerThread listenerThread;

	LocalServerSocket serverSocket;
	private final Context context;

	private final int sensorId;
	private final boolean interruptSupported;

	private final String hostPackageName;

	private final String sensorName;

	private final int maxRate;

	private final int batchSize;

	private final int priority;

	private final SensorInfo sensorInfo;

	private final String localSocketName;

	/**
	 * Set by start and read only by sendRegisterRequest, so a new rate or mode reaches the host
	 * only through a later register broadcast.
	 */
	private int requestedRate;

	private int interruptMode;

	/**
	 * Create a {@link SensorListenerClient}
	 *
	 * @param context
	 *            The context.
	 * @param hostPackageName
	 *            The host package name.
	 * @param sensorId
	 *            The sensor id.
	 * @param interruptSupported
	 *            <code>true</code> if sensor supports interrupt mode.
	 * @param sensorInfo
	 *            The sensor info.
	 */
	public SensorListenerClient(Context context, String hostPackageName, int sensorId,
			SensorInfo sensorInfo, boolean interruptSupported, String sensorName, int maxRate, int batchSize,
			int priority) {
		this.context = context;
		this.hostPackageName = hostPackageName;
		this.sensorId = sensorId;
		this.sensorInfo = sensorInfo;
		this.interruptSupported = interruptSupported;
		this.sensorName = sensorName;
		this.maxRate = maxRate;
		this.batchSize = batchSize;
		this.priority = priority;
		// Fixed at construction as the host package name, a dot, then the sensor name taken from
		// sensorInfo; a null sensorInfo throws here.
		localSocketName = hostPackageName + "." + sensorInfo.getName();
	}

	/**
	 * Reads one record: an int flag, then, only when the flag is nonzero, an int accuracy, a long
	 * timestamp, an int count and that many floats. Returns null when the flag is 0; a negative
	 * count throws NegativeArraySizeException.
	 */
	SensorEvent readSensorEvent(DataInputStream data) throws IOException {
		int accuracy, hasSensorEvent;
		hasSensorEvent = data.readInt();
		SensorEvent event = null;
		if (hasSensorEvent != 0) {
			accuracy = data.readInt();
			long timeStamp = data.readLong();
			int size = data.readInt();
			float[] values = new float[size];
			for (int i = 0; i < values.length; i++) {
				values[i] = data.readFloat();
			}
			event = new SensorEvent(accuracy, timeStamp, values);

		}
		return event;
	}

	private void sendToHost(final Intent intent) {
		// Each broadcast carries this app's package name, is limited to the host package, and
		// reaches only receivers that hold the given permission.
		intent.putExtra("aea_package_name", context.getPackageName());
		intent.setPackage(hostPackageName);
		context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
	}

	private void startListening() throws SensorException {
		try {
			// Binding comes first: if it throws, no thread is started, no register request is
			// sent, and the IOException is rethrown as SensorException.
			serverSocket = new LocalServerSocket(localSocketName);
			// A thread left from an earlier start is interrupted and replaced rather than left
			// running beside the new one.
			if (listenerThread != null) {
				listenerThread.interrupt();
				listenerThread = null;
			}
			listenerThread = new ListenerThread(this, new ListenerCallback(this));
			listenerThread.start();
			// The host learns the socket name only after the socket is bound and the thread is
			// running.
			sendRegisterRequest();
		} catch (IOException e) {
			ExtensionLog.error(e.getMessage(), e);
			throw new SensorException(e.getMessage());
		}
	}

	private void stopListening() {
		if (serverSocket != null) {
			try {
				// serverSocket is cleared only when close succeeds; a failed close is logged and
				// the rest of the teardown still runs.
				serverSocket.close();
				serverSocket = null;
			} catch (IOException e) {
				ExtensionLog.warn(e.getMessage(), e);
			}
		}
		if (listenerThread != null) {
			listenerThread.interrupt();
			listenerThread = null;
		}
		// The unregister broadcast goes out unconditionally, even if start never ran.
		sendUnregisterRequest();
	}

	private void sendRegisterRequest() {
		final Intent register = new Intent("com.sonyericsson.extras.aef.sensor.REGISTER_LISTENER");
		register.putExtra("sensor_id", sensorId);
		register.putExtra("local_server_socket_name", localSocketName);
		register.putExtra("requested_rate", requestedRate);
		register.putExtra("interrupt_mode", interruptMode);
		sendToHost(register);
	}

	private void sendUnregisterRequest() {
		final Intent unregister = new Intent("com.sonyericsson.extras.aef.sensor.UNREGISTER_LISTENER");
		unregister.putExtra("sensor_id", sensorId);
		sendToHost(unregister);
	}

	public void stop() {
		listener = null;
		stopListening();
	}

	public void start(SensorListener listener) throws SensorException {
		// This overload is refused unless the sensor supports interrupts, and it then starts with
		// rate 3 and interrupt mode 1.
		if (!interruptSupported) {
			throw new IllegalStateException("Interrupt mode not supported");
		}
		start(listener, 3, 1);
	}

	public void start(SensorListener listener, int rate) throws SensorException {
		// Passes interrupt mode 0, so this overload runs whatever isInterruptSupported returns.
		start(listener, rate, 0);
	}

	public void start(SensorListener listener, int requestedRate, int interruptMode) throws SensorException {
		// The null check comes before any field changes, so a rejected call leaves the previous
		// listener, rate and mode in place.
		if (listener == null) {
			throw new IllegalArgumentException("listener == null");
		}
		this.listener = listener;
		this.requestedRate = requestedRate;
		this.interruptMode = interruptMode;
		// The fields are set first because the register broadcast sent from startListening reads
		// them.
		startListening();
	}

	public boolean isInterruptSupported() {
		return interruptSupported;
	}

}

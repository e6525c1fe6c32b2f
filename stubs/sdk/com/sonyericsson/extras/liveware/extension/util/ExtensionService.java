/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.Control;
import com.sonyericsson.extras.liveware.extension.util.control.ControlObjectClickEvent;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.HostInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * The service the extension runs in. The host's broadcasts reach it as start commands; it
 * registers the extension with a host and runs one control per host package, handing each host
 * event to that host's control. The sending host is named by the "aea_package_name" extra.
 */
public abstract class ExtensionService extends Service {

	public static final String ACTION_REGISTER_REQUEST = "com.sonyericsson.extras.liveware.aef.registration.EXTENSION_REGISTER_REQUEST";
	public static final String ACTION_START = "com.sonyericsson.extras.aef.control.START";
	public static final String ACTION_RESUME = "com.sonyericsson.extras.aef.control.RESUME";
	public static final String ACTION_PAUSE = "com.sonyericsson.extras.aef.control.PAUSE";
	public static final String ACTION_STOP = "com.sonyericsson.extras.aef.control.STOP";
	public static final String ACTION_KEY_EVENT = "com.sonyericsson.extras.aef.control.KEY_EVENT";
	public static final String ACTION_TOUCH_EVENT = "com.sonyericsson.extras.aef.control.TOUCH_EVENT";
	public static final String ACTION_SWIPE_EVENT = "com.sonyericsson.extras.aef.control.SWIPE_EVENT";
	public static final String ACTION_OBJECT_CLICK_EVENT = "com.sonyericsson.extras.aef.control.OBJECT_CLICK_EVENT";
	public static final String ACTION_POWER_SAVE_MODE_CHANGED = "com.sonyericsson.extras.aef.control.ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED";

	/** Where the registration values are inserted; the host's provider serves it. */
	public static final Uri REGISTRATION_URI = Uri.parse("content://com.sonyericsson.extras.liveware.aef.registration/extensions");

	private final String key;
	private final Map<String, Control> controls = new HashMap<String, Control>();

	protected ExtensionService(String key) {
		this.key = key;
	}

	/** Creates the control for this host. */
	public abstract Control createControl(String hostAppPackageName);

	/** The registration information. */
	protected abstract RegistrationInformation getRegistrationInformation();

	/** Whether the extension runs standalone, so the service stays when no control runs. */
	protected abstract boolean isStandalone();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getAction() != null) {
			handle(intent, intent.getAction(), intent.getStringExtra("aea_package_name"));
		}
		if (controls.isEmpty() && !isStandalone()) {
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	private void handle(Intent intent, String action, String host) {
		if (ACTION_REGISTER_REQUEST.equals(action)) {
			register(host);
			return;
		}
		if (ACTION_START.equals(action)) {
			Control control = controls.get(host);
			if (control == null) {
				try {
					control = createControl(host);
				} catch (IllegalArgumentException ex) {
					ExtensionLog.warn(ex.getMessage(), ex);
					return;
				}
				controls.put(host, control);
			}
			control.onStart();
			return;
		}
		Control control = controls.get(host);
		if (control == null) {
			ExtensionLog.debug("No control for " + host + ": " + action);
		} else if (ACTION_RESUME.equals(action)) {
			control.onResume();
		} else if (ACTION_PAUSE.equals(action)) {
			control.onPause();
		} else if (ACTION_STOP.equals(action)) {
			// A stopped control is over: it is destroyed and a later start makes a new one.
			controls.remove(host);
			control.onStop();
			control.onDestroy();
		} else if (ACTION_KEY_EVENT.equals(action)) {
			control.onKey(intent.getIntExtra("key_action", 0), intent.getIntExtra("key_code", 0),
					intent.getLongExtra("timestamp", 0));
		} else if (ACTION_TOUCH_EVENT.equals(action)) {
			control.onTouch(new ControlTouchEvent(intent.getIntExtra("touch_action", 0), intent.getIntExtra("x_pos", 0),
					intent.getIntExtra("y_pos", 0)));
		} else if (ACTION_SWIPE_EVENT.equals(action)) {
			control.onSwipe(intent.getIntExtra("swipe_direction", 0));
		} else if (ACTION_OBJECT_CLICK_EVENT.equals(action)) {
			control.onObjectClick(new ControlObjectClickEvent(intent.getIntExtra("click_type", 0), intent.getIntExtra("layout_reference", -1)));
		} else if (ACTION_POWER_SAVE_MODE_CHANGED.equals(action)) {
			control.onPowerSaveModeChange(intent.getBooleanExtra("active_power_save_mode", false)
					? PowerSaveMode.ACTIVE_POWER_SAVE_MODE_ON : PowerSaveMode.ACTIVE_POWER_SAVE_MODE_OFF);
		}
	}

	/**
	 * Registers the extension with a host whose declared display size the registration accepts.
	 */
	private void register(String host) {
		Bundle metaData = HostInfo.getHostMetaData(this, host);
		if (metaData == null) {
			ExtensionLog.debug("Not registered, unknown host: " + host);
			return;
		}
		RegistrationInformation info = getRegistrationInformation();
		int width = metaData.getInt(HostInfo.META_DISPLAY_WIDTH);
		int height = metaData.getInt(HostInfo.META_DISPLAY_HEIGHT);
		if (!info.isDisplaySizeSupported(width, height)) {
			ExtensionLog.debug("Not registered, display " + width + "x" + height + " of " + host);
			return;
		}
		ContentValues values = info.getRegistrationValues();
		values.put("extension_key", key);
		values.put("hostAppPackageName", host);
		values.put("notificationApiVersion", info.getNotificationApiVersion());
		values.put("widgetApiVersion", info.getWidgetApiVersion());
		values.put("controlApiVersion", info.getControlApiVersion());
		values.put("sensorApiVersion", info.getSensorApiVersion());
		values.put("lowPowerSupport", info.supportsLowPowerMode());
		getContentResolver().insert(REGISTRATION_URI, values);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (Control control : controls.values()) {
			control.onDestroy();
		}
		controls.clear();
	}
}

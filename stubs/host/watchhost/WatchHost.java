/*
 * Stand-in for the watch's host app and the watch, which are host programs and not rebuilt here.
 * Under Robolectric it does the host's part and nothing more: it declares a host package with a
 * 220x176 display and an accelerometer and a light sensor, sends the host's intents as broadcasts
 * to framework.ExtensionReceiver, runs the service that the receiver starts as Android would, keeps
 * the device clock and records what the extension sends back. The device clock is one clock for
 * the app's Clock too: robolectric.properties instruments net.talvezo.time.clock, so its
 * System.currentTimeMillis() reads the time that setTime sets.
 */
package watchhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class WatchHost {

	public static final String CONTROL = "com.sonyericsson.extras.aef.control.";
	public static final String REGISTER = "com.sonyericsson.extras.liveware.aef.registration.EXTENSION_REGISTER_REQUEST";

	private final Application app = RuntimeEnvironment.getApplication();
	private final String packageName;
	private ServiceController<? extends Service> service;
	private int startId;
	private int seen;
	private int frames;
	private File frameDir;

	/** A host that the extension may not know: nothing is declared for it. */
	public WatchHost(String packageName) {
		this.packageName = packageName;
	}

	/** Installs the host package with its display size and sensors, as a real host declares them. */
	public WatchHost install() {
		Bundle metaData = new Bundle();
		metaData.putInt("aef_display_width", 220);
		metaData.putInt("aef_display_height", 176);
		metaData.putString("aef_sensors",
				"Accelerometer,1,Accelerometer,true,100,50,0;Light,2,Light,false,10,1,0");
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.metaData = metaData;
		shadowOf(app.getPackageManager()).installPackage(info);
		return this;
	}

	/** Writes each frame received from now on to dir/frame-N.png. */
	public WatchHost saveFrames(File dir) {
		dir.mkdirs();
		this.frameDir = dir;
		return this;
	}

	/** Sets the device clock. */
	public void setTime(long millis) {
		SystemClock.setCurrentTimeMillis(millis);
	}

	/**
	 * Broadcasts a host intent (extras given as name, value pairs), then runs what the receiver
	 * started.
	 */
	public void send(String action, Object... extras) {
		Intent intent = new Intent(action.contains(".") ? action : CONTROL + action);
		intent.putExtra("aea_package_name", packageName);
		for (int i = 0; i < extras.length; i += 2) {
			Object value = extras[i + 1];
			if (value instanceof Boolean) {
				intent.putExtra((String) extras[i], (Boolean) value);
			} else if (value instanceof Long) {
				intent.putExtra((String) extras[i], (Long) value);
			} else {
				intent.putExtra((String) extras[i], (Integer) value);
			}
		}
		intent.setPackage(app.getPackageName());
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		runStartedServices();
	}

	@SuppressWarnings("unchecked")
	private void runStartedServices() {
		Intent started;
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			if (service == null) {
				try {
					Class<? extends Service> cls = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
					service = Robolectric.buildService(cls, started).create();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
			service.withIntent(started).startCommand(0, ++startId);
			if (shadowOf(service.get()).isStoppedBySelf()) {
				service.destroy();
				service = null;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets time pass on the device clock and in real time, for the renderer's own thread. */
	public void pass(long millis) throws InterruptedException {
		for (long done = 0; done < millis; done += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** The intents sent to this host since the last call, each printed and each frame saved. */
	public List<Intent> received() throws IOException {
		List<Intent> all = shadowOf(app).getBroadcastIntents();
		List<Intent> news = new ArrayList<Intent>();
		for (; seen < all.size(); seen++) {
			Intent intent = all.get(seen);
			if (!packageName.equals(intent.getPackage())) {
				continue;
			}
			news.add(intent);
			String note = "";
			Bundle shown = new Bundle(intent.getExtras());
			shown.remove("data");
			if (intent.hasExtra("data") && frameDir != null) {
				File file = new File(frameDir, "frame-" + (++frames) + ".png");
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(intent.getByteArrayExtra("data"));
				}
				note = " -> " + file;
			}
			System.out.println("host <- " + intent.getAction().substring(intent.getAction().lastIndexOf('.') + 1)
					+ " " + shown + note);
		}
		return news;
	}

	/** The frames among the intents. */
	public static List<Bitmap> frames(List<Intent> intents) {
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		for (Intent intent : intents) {
			if (intent.hasExtra("data")) {
				byte[] png = intent.getByteArrayExtra("data");
				bitmaps.add(BitmapFactory.decodeByteArray(png, 0, png.length));
			}
		}
		return bitmaps;
	}

	/** The registration values the extension wrote to the host. */
	public List<ContentValues> registrations() {
		List<ContentValues> values = new ArrayList<ContentValues>();
		for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
			values.add(insert.getContentValues());
		}
		return values;
	}

	/** Whether the extension's service runs. */
	public boolean serviceRuns() {
		return service != null;
	}
}

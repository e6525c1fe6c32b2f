/*
 * Runs the whole extension end to end under Robolectric, driving it through WatchHost. WatchHost
 * installs a host package with a 220x176 display, broadcasts the host's intents, runs the service
 * those start and collects what comes back. Tests cover registration, the layout sent on start,
 * frames over time, power-save mode, pause, resume and stop, key and touch input, and the other
 * face classes in two locales. Each test gets a freshly installed host at a fixed device time.
 * tearDown pauses and stops the extension and restores the static face choice that one test
 * changes.
 */
package net.talvezo.sw2.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import net.talvezo.config.ExtensionMetadata;
import net.talvezo.sw2.clockfaces.ClockFace;
import net.talvezo.sw2.detailfaces.DetailFace;
import net.talvezo.sw2.simplefaces.SimpleFace;
import net.talvezo.sw2.wface.model_a07.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import watchhost.WatchHost;

/** The jobs, driven through framework.ExtensionReceiver and the service by the host stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtensionJobsTest {

	/**
	 * A fixed starting time, which WatchHost sets on the device clock that the app's Clock also
	 * reads.
	 */
	private static final long TIME = 1773482970000L; // 2026-03-14 10:09:30 UTC
	private WatchHost host;

	@Before
	public void setUp() {
		// install declares the display size and sensors for this package; without it the extension
		// gets no control, as unknownHostGetsNoControl shows.
		host = new WatchHost("example.watch.host").install();
		host.setTime(TIME);
	}

	@After
	public void tearDown() throws Exception {
		host.send("PAUSE");
		host.send("STOP");
		// defaultWatchFaceClass is static and outlives the test, so the face set by
		// otherFacesRenderThroughTheSamePath is put back here.
		ExtensionMetadata.defaultWatchFaceClass = ExtensionMetadata.defaultWatchFace.watchFaceClass;
	}

	/**
	 * Advances both clocks by millis, then returns only the intents sent to this host since the
	 * last received call.
	 */
	private List<Intent> run(long millis) throws Exception {
		host.pass(millis);
		return host.received();
	}

	private static List<Intent> withAction(List<Intent> intents, String name) {
		List<Intent> found = new ArrayList<Intent>();
		for (Intent intent : intents) {
			// Actions are matched by suffix because they carry a package prefix.
			if (intent.getAction().endsWith("." + name)) {
				found.add(intent);
			}
		}
		return found;
	}

	/** Counts the pixels of the red seconds hand. */
	private static int redPixels(Bitmap frame) {
		int count = 0;
		for (int y = 0; y < frame.getHeight(); y++) {
			for (int x = 0; x < frame.getWidth(); x++) {
				int c = frame.getPixel(x, y);
				// Shifts bind tighter than &, so each test reads one 8-bit channel of the ARGB
				// int. A pixel counts when red is over 200 and green and blue are under 80.
				if ((c >> 16 & 0xFF) > 200 && (c >> 8 & 0xFF) < 80 && (c & 0xFF) < 80) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void registrationRequestGivesTheHostTheRegistrationValues() throws Exception {
		// REGISTER already contains dots, so send uses it unchanged. The extension answers by
		// inserting its values into the content resolver, which registrations reads back.
		host.send(WatchHost.REGISTER);
		List<ContentValues> registrations = host.registrations();
		assertEquals(1, registrations.size());
		ContentValues values = registrations.get(0);
		assertEquals("WatchFace A07", values.getAsString("name"));
		assertEquals(ExtensionMetadata.EXTENSION_KEY, values.getAsString("extension_key"));
		assertEquals(Sw2PreferenceActivity.class.getName(), values.getAsString("configurationActivity"));
		assertTrue(values.getAsString("iconLargeUri").endsWith("/" + R.drawable.model_a07_icon_app));
		assertTrue(values.getAsString("extensionIconUri").endsWith("/" + R.drawable.model_a07_icon_extension));
		assertEquals(Integer.valueOf(2), values.getAsInteger("controlApiVersion"));
	}

	@Test
	public void startAndResumeShowTheLayoutThenFramesOfTheFace() throws Exception {
		host.send("START");
		host.send("RESUME");
		// START and RESUME already yield the layout and screen-state intents before any time
		// passes.
		List<Intent> first = host.received();
		Intent layout = withAction(first, "SHOW_LAYOUT").get(0);
		assertEquals(R.layout.template_sw2_screens_scast_base, layout.getIntExtra("layout_id", 0));
		Parcelable[] data = layout.getParcelableArrayExtra("layout_data");
		assertEquals(R.id.iv_scast_image_view, ((Bundle) data[0]).getInt("layout_reference"));
		assertEquals(3, withAction(first, "SET_SCREEN_STATE").get(0).getIntExtra("screen_state", 0));

		// 2200 ms must give at least two frames. First and last must differ as the seconds move,
		// and the last must show the red seconds hand.
		List<Bitmap> frames = WatchHost.frames(run(2200));
		assertTrue(frames.size() >= 2);
		Bitmap a = frames.get(0);
		Bitmap b = frames.get(frames.size() - 1);
		assertEquals(220, a.getWidth());
		assertEquals(176, a.getHeight());
		assertTrue(redPixels(b) > 20);
		assertFalse(a.sameAs(b));
	}

	@Test
	public void unknownHostGetsNoControl() throws Exception {
		// This host is never installed, so it declares no display or sensors. The extension must
		// send it nothing and must not leave its service running.
		WatchHost stranger = new WatchHost("example.unknown.host");
		stranger.send("START");
		stranger.send("RESUME");
		stranger.pass(300);
		assertTrue(stranger.received().isEmpty());
		assertFalse(stranger.serviceRuns());
	}

	@Test
	public void powerSaveModeSwitchesToMonochromeFramesAndBack() throws Exception {
		host.send("START");
		host.send("RESUME");
		run(300);
		// WatchHost.send puts Boolean values through putExtra with a boolean, which is how this
		// flag is read.
		host.send("ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED", "active_power_save_mode", true);
		List<Bitmap> mono = WatchHost.frames(run(300));
		// A colour frame that was being drawn at the switch may still arrive.
		assertTrue(mono.stream().anyMatch(frame -> redPixels(frame) == 0));
		// Once power-save mode has settled, no frame arrives in 1.5 s, unlike colour mode, which
		// sends at least two within 1.2 s.
		assertTrue(WatchHost.frames(run(1500)).isEmpty());

		host.send("ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED", "active_power_save_mode", false);
		List<Bitmap> colour = WatchHost.frames(run(1200));
		assertTrue(colour.size() >= 2);
		assertTrue(redPixels(colour.get(colour.size() - 1)) > 20);
	}

	@Test
	public void pauseStopsFramesResumeStartsThemAndStopEndsTheControl() throws Exception {
		host.send("START");
		host.send("RESUME");
		run(300);
		// The short run lets a frame already being drawn arrive before the empty check.
		host.send("PAUSE");
		run(100);
		assertTrue(WatchHost.frames(run(1500)).isEmpty());
		// A power-save switch while paused starts no renderer.
		host.send("ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED", "active_power_save_mode", true);
		assertTrue(WatchHost.frames(run(1500)).isEmpty());
		host.send("RESUME");
		// RESUME brings frames back even though power save is still on.
		assertFalse(WatchHost.frames(run(1200)).isEmpty());
		host.send("PAUSE");
		host.send("STOP");
		// After STOP the service stops itself; WatchHost sees isStoppedBySelf and destroys and
		// drops it.
		assertFalse(host.serviceRuns());
	}

	@Test
	public void backKeyClosesTheFaceAndAsksTheHostToStop() throws Exception {
		host.send("START");
		host.send("RESUME");
		run(300);
		// A touch down and up at the display centre (110,88), a swipe, a release of key 9 and a
		// click on the image view are all handled without asking the host to stop.
		host.send("TOUCH_EVENT", "touch_action", 0, "x_pos", 110, "y_pos", 88);
		host.send("TOUCH_EVENT", "touch_action", 1, "x_pos", 110, "y_pos", 88);
		host.send("SWIPE_EVENT", "swipe_direction", 2);
		host.send("KEY_EVENT", "key_action", 1, "key_code", 9, "timestamp", 0L);
		host.send("OBJECT_CLICK_EVENT", "click_type", 0, "layout_reference", R.id.iv_scast_image_view);
		assertTrue(withAction(run(100), "STOP_REQUEST").isEmpty());

		// Only the release of key 7 sends a stop request, and exactly one. It is already in
		// received() without any time passing.
		host.send("KEY_EVENT", "key_action", 1, "key_code", 7, "timestamp", 0L);
		assertEquals(1, withAction(host.received(), "STOP_REQUEST").size());
	}

	@Test
	public void otherFacesRenderThroughTheSamePath() throws Exception {
		// Each face is started, checked and stopped in both locales, so text drawn under Japanese
		// resources renders too.
		for (String qualifiers : new String[] {"en-rUS", "ja-rJP"}) {
			RuntimeEnvironment.setQualifiers(qualifiers);
			for (Class face : new Class[] {DetailFace.class, SimpleFace.class, ClockFace.class}) {
				// START reads this static field, so each pass starts the face set here.
				ExtensionMetadata.defaultWatchFaceClass = face;
				host.send("START");
				host.send("RESUME");
				List<Bitmap> frames = WatchHost.frames(run(300));
				assertFalse(face + " " + qualifiers, frames.isEmpty());
				assertEquals(220, frames.get(0).getWidth());
				host.send("PAUSE");
				host.send("STOP");
			}
		}
	}
}

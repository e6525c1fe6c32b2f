/*
 * Checks, under Robolectric, the order of lifecycle callbacks ControlExtension makes when start,
 * reset and stop are called, using a subclass that appends each callback's name to a list compared
 * at the end.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ControlExtension's start, stop and reset, the library part no face uses. */
@RunWith(RobolectricTestRunner.class)
public class ControlExtensionTest {

	static class Recording extends ControlExtension {
		final List<String> calls = new ArrayList<String>();

		Recording(Context context, String host) {
			super(context, host);
		}

		@Override public void onStart() { calls.add("start"); }
		@Override public void onStop() { calls.add("stop"); }
		@Override public void onResume() { calls.add("resume"); }
	}

	@Test
	public void resetStopsOnlyAStartedExtensionThenResumes() {
		Recording control = new Recording(RuntimeEnvironment.getApplication(), "example.watch.host");
		control.start();
		// Going by the expected list, reset on a started extension calls onStop and then onResume.
		// The second reset adds only "resume", so onStop is skipped once the extension is no
		// longer started.
		control.reset();
		control.reset();
		control.start();
		control.stop();
		assertEquals(List.of("start", "stop", "resume", "resume", "start", "stop"), control.calls);
	}
}

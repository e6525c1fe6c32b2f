/*
 * Tests ManagedControl, which keeps one current screen in its control field and forwards the
 * host's calls to it. Stack names a recording EventScreen as its control class, so constructing
 * the stack creates one whose callbacks are logged. Broadcasts recorded by Robolectric show
 * whether a stop request went to the host. One test covers key routing, the other the callbacks
 * the old and the new screen get when setControl swaps them.
 */
package net.talvezo.sw2.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import net.talvezo.sw2.framework.b.b.EventScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ManagedControl's key routing and ForwardingControl's state when a control is swapped. */
@RunWith(RobolectricTestRunner.class)
public class ControlStackTest {

	/**
	 * Logs every callback it receives. handleBack returns false, and onDestroyCausedGoingOut
	 * records nothing, so only destroy shows up in the list.
	 */
	public static class RecordingScreen extends EventScreen {
		final List<String> calls = new ArrayList<String>();

		public RecordingScreen(Context context, String host, ManagedControl parent, Intent intent) {
			super(context, host, parent, intent);
		}

		@Override public void onStart() { calls.add("start"); }
		@Override public void onStop() { calls.add("stop"); }
		@Override public void onPause() { calls.add("pause"); }
		@Override public void onResume() { calls.add("resume"); }
		@Override public void onKey(int action, int code, long time) { calls.add("key " + action + "/" + code); }
		@Override public boolean handleBack() { calls.add("back"); return false; }
		@Override protected void onDestroyScreen() { calls.add("destroy"); }
		@Override protected void onDestroyCausedGoingOut() { }
	}

	static class Stack extends ManagedControl {
		Stack(Context context) {
			super(context, "example.watch.host");
		}

		@Override
		public Class getControlClass() {
			return RecordingScreen.class;
		}
	}

	private Stack stack;
	private RecordingScreen screen;

	@Before
	public void setUp() {
		stack = new Stack(RuntimeEnvironment.getApplication());
		// The Stack constructor has already created a RecordingScreen from getControlClass, so
		// this cast holds.
		screen = (RecordingScreen) stack.control;
	}

	private int stopRequests() {
		int count = 0;
		// Counts every recorded broadcast whose action ends in STOP_REQUEST, because the test
		// application records all of them.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (intent.getAction().endsWith(".STOP_REQUEST")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void releaseOfKeys7And8IsTakenByTheStackOtherKeysReachTheScreen() {
		// Releasing key 8 (action 1) calls only the screen's handleBack and sends nothing to the
		// host.
		stack.onKey(1, 8, 0L);
		assertEquals(List.of("back"), screen.calls);
		assertEquals(0, stopRequests());

		// Back with no earlier screen on the stack asks the host to stop the extension.
		stack.onKey(1, 7, 0L);
		// Releasing key 7 never reaches the screen: the list checked below has no entry for it.
		assertEquals(1, stopRequests());

		// A press of key 7 (action 0) and a release of key 3 both pass straight to the screen's
		// onKey.
		stack.onKey(0, 7, 0L);
		stack.onKey(1, 3, 0L);
		assertEquals(List.of("back", "key 0/7", "key 1/3"), screen.calls);
	}

	@Test
	public void swappedControlStartsInTheStateOfTheOneItReplaces() {
		// The stack is brought to the resumed state first, so a newly swapped-in screen is
		// expected to be both started and resumed.
		stack.onStart();
		stack.onResume();
		RecordingScreen next = new RecordingScreen(RuntimeEnvironment.getApplication(), "example.watch.host", stack, new Intent());
		screen.calls.clear();

		stack.setControl(next);
		// The old screen is taken down in reverse order, pause then stop, then destroyed. The new
		// one is brought up to the same state, which here reads as 2.
		assertEquals(List.of("pause", "stop", "destroy"), screen.calls);
		assertEquals(List.of("start", "resume"), next.calls);
		assertEquals(2, stack.state);

		// Passing null is ignored and keeps the current screen.
		stack.setControl(null);
		assertSame(next, stack.control);

		// After onPause the stack is started but not resumed, so a screen swapped in now gets
		// onStart only.
		stack.onPause();
		RecordingScreen paused = new RecordingScreen(RuntimeEnvironment.getApplication(), "example.watch.host", stack, new Intent());
		stack.setControl(paused);
		assertEquals(List.of("start"), paused.calls);
	}
}

/*
 * The README's start command: runs the extension on the host stand-in (WatchHost) and prints
 * every intent it sends to the host; frames go to target/watch/frame-N.png.
 */
package watchhost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchHostSession {

	@Test
	public void run() throws Exception {
		WatchHost host = new WatchHost("example.watch.host").install().saveFrames(new File("target/watch"));
		host.setTime(System.currentTimeMillis());
		host.send(WatchHost.REGISTER);
		System.out.println("registered: " + host.registrations());
		host.send("START");
		host.send("RESUME");
		step(host, 5000);
		host.send("ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED", "active_power_save_mode", true);
		step(host, 2000);
		host.send("ACTIVE_POWER_SAVE_MODE_STATUS_CHANGED", "active_power_save_mode", false);
		step(host, 2000);
		host.send("KEY_EVENT", "key_action", 1, "key_code", 7, "timestamp", System.currentTimeMillis());
		host.send("PAUSE");
		host.send("STOP");
		step(host, 500);
	}

	private static void step(WatchHost host, long millis) throws Exception {
		host.pass(millis);
		host.received();
	}
}

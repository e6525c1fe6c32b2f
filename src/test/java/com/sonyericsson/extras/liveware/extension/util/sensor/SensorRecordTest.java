/*
 * Checks how SensorListenerClient.readSensorEvent decodes one record read from a DataInputStream:
 * a flag int, an accuracy int, a long timestamp, a value count and that many floats. The helper
 * writes such records in the same order, and the test covers a full event, a record whose flag
 * yields no event, and a negative count.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SensorListenerClient's record decoding. */
@RunWith(RobolectricTestRunner.class)
public class SensorRecordTest {

	/**
	 * The client is set up for an accelerometer on a host package, but only its record decoding is
	 * called here.
	 */
	private final SensorListenerClient client = new SensorListenerClient(RuntimeEnvironment.getApplication(),
			"example.watch.host", 1, new SensorInfo("Accelerometer"), true, "Accelerometer", 100, 50, 0);

	/**
	 * Fields go out in the order the decoder reads them; the floats are written as given, so count
	 * and values must be kept consistent by the caller.
	 */
	private static DataInputStream records(int flag, int accuracy, long time, int count, float... values) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(flag);
		out.writeInt(accuracy);
		out.writeLong(time);
		out.writeInt(count);
		for (float v : values) {
			out.writeFloat(v);
		}
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void recordsDecodeToEventsOrNothing() throws IOException {
		SensorEvent event = client.readSensorEvent(records(1, 2, 1234L, 3, 0.5F, -1F, 9.8F));
		assertEquals(2, event.getAccuracy());
		assertEquals(1234L, event.getTimestamp());
		assertArrayEquals(new float[] {0.5F, -1F, 9.8F}, event.getValues(), 0F);

		// A flag of 0 makes the decoder return null, here with a count of 0 and no floats
		// following.
		assertNull(client.readSensorEvent(records(0, 2, 1234L, 0)));
		// A count of -1 reaches the value array allocation, so the call throws
		// NegativeArraySizeException instead of returning an event or null.
		assertThrows(NegativeArraySizeException.class, () -> client.readSensorEvent(records(1, 2, 0L, -1)));
	}
}

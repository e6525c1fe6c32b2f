/*
 * Checks, under Robolectric with native graphics, small rules other parts of the app rely on.
 * These cover colour string parsing, the clock's snapshot and the labels that format it, how
 * LayerPainter places and scales a layer by its offset codes, the output size of BitmapRotator,
 * and that Repeater stops at its run limit. Each test builds its own objects; the clock test also
 * sets the Robolectric system clock that Clock reads.
 */
package net.talvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;

import net.talvezo.color.ColorParser;
import net.talvezo.common.graphics.BitmapRotator;
import net.talvezo.common.graphics.PivotBitmap;
import net.talvezo.sw2.label.DayMonthYearLabel;
import net.talvezo.sw2.label.TextLabel;
import net.talvezo.sw2.label.TimeLabel;
import net.talvezo.sw2.label.WeekdayLabel;
import net.talvezo.sw2.render.LayerPainter;
import net.talvezo.sw2.scheduler.Repeater;
import net.talvezo.sw2.watchface2.LayerComposer;
import net.talvezo.time.clock.Clock;
import net.talvezo.time.clock.Meridiem;
import net.talvezo.time.clock.TimeSnapshot;
import net.talvezo.time.clock.Weekday;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

/** The rules the jobs rest on: colours, clock and labels, placement, rotation and the repeater. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	@Test
	public void colorParserReadsItsFourFormatsAndGivesZeroOtherwise() {
		// Eight hex digits are read with alpha first, here 0x80; the leading '#' is optional.
		assertEquals(0x80112233, ColorParser.parseColor("#80112233"));
		assertEquals(0x80112233, ColorParser.parseColor("80112233"));
		// Six hex digits get an opaque alpha of 0xFF in front.
		assertEquals(0xFF112233, ColorParser.parseColor("#112233"));
		assertEquals(0xFF112233, ColorParser.parseColor("112233"));
		// A length other than six or eight digits, a non-hex digit, or null all give 0 instead of
		// throwing.
		assertEquals(0, ColorParser.parseColor("#1122"));
		assertEquals(0, ColorParser.parseColor("#GG112233"));
		assertEquals(0, ColorParser.parseColor(null));
	}

	@Test
	public void clockFillsTheSnapshotAndTheLabelsFormatIt() {
		// Clock reads this Robolectric-controlled time, so every snapshot field below has a fixed
		// expected value.
		SystemClock.setCurrentTimeMillis(1773482970000L); // 2026-03-14 10:09:30 UTC
		TimeSnapshot snapshot = new Clock("UTC").getSnapshot();
		assertEquals(2026, snapshot.year);
		assertEquals(3, snapshot.month);
		assertEquals(14, snapshot.day);
		assertEquals(10, snapshot.hour);
		assertEquals(9, snapshot.minute);
		assertEquals(30, snapshot.second);
		// Hour 10 keeps its value in twelve-hour form and falls in AM.
		assertEquals(10, snapshot.hour12);
		assertEquals(Meridiem.AM, snapshot.meridiem);
		assertEquals(Weekday.SATURDAY, snapshot.weekday);

		// The fields are changed directly on the snapshot, which the labels read when format is
		// called, so the changed values show up.
		snapshot.year = 987;
		snapshot.day = 7;
		snapshot.hour = 9;
		snapshot.minute = 5;
		snapshot.weekday = Weekday.SATURDAY;
		TimeLabel time = new TimeLabel();
		time.setSnapshot(snapshot);
		assertEquals("09:05", time.format());
		DayMonthYearLabel date = new DayMonthYearLabel();
		date.setSnapshot(snapshot);
		// The date is day, month, year joined by dashes, each zero-padded: day 7 becomes "07",
		// month 3 becomes "03", year 987 becomes "0987".
		assertEquals("07-03-0987", date.format());
		TextLabel day = new TextLabel();
		day.setSnapshot(snapshot);
		// TextLabel formats the weekday as a three-letter capital abbreviation; WeekdayLabel,
		// below, does the same for the month.
		assertEquals("SAT", day.format());
		WeekdayLabel month = new WeekdayLabel();
		month.setSnapshot(snapshot);
		assertEquals("MAR", month.format());
		// Month 13 lies outside the twelve months and formats as "NON"; because the label reads
		// the month at format time, changing it after setSnapshot changes the result.
		snapshot.month = 13;
		assertEquals("NON", month.format());
	}

	@Test
	public void layerPainterPlacesAndScalesByTheAlignmentCodes() {
		Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// One 10x10 layer is reused; only its offset and minimum width change between the three
		// fresh painters.
		LayerComposer layer = new LayerComposer(10, 10);

		LayerPainter painter = new LayerPainter(100, 50);
		// With offset (-10002, -10004) the red square ends up toward the bottom-right of the
		// 100x50 painter: (95,45) is red while (85,35) stays empty.
		layer.setOffset(-10002, -10004);
		painter.drawLayer(layer, red);
		assertEquals(Color.RED, painter.getBitmap().getPixel(95, 45));
		assertEquals(0, painter.getBitmap().getPixel(85, 35));

		painter = new LayerPainter(100, 50);
		// With (-10005, -10006) the square is centred: centred in 100x50 it spans x 45..54, so
		// (50,25) is red and (44,25), just left of it, is empty.
		layer.setOffset(-10005, -10006);
		painter.drawLayer(layer, red);
		assertEquals(Color.RED, painter.getBitmap().getPixel(50, 25));
		assertEquals(0, painter.getBitmap().getPixel(44, 25));

		// A minimum width scales the source, its height following the aspect ratio.
		painter = new LayerPainter(100, 50);
		layer.setOffset(-10001, -10003);
		// A minimum width of 20 scales the 10x10 square to 20x20 in the top-left corner, so
		// (19,19) is red and (21,21) lies outside it.
		layer.setMinWidth(20);
		painter.drawLayer(layer, red);
		assertEquals(Color.RED, painter.getBitmap().getPixel(19, 19));
		assertEquals(0, painter.getBitmap().getPixel(21, 21));
	}

	@Test
	public void rotatorOutputHoldsTheImageAtAnyAngleOrTheGivenSize() {
		PivotBitmap hand = new PivotBitmap(Bitmap.createBitmap(20, 100, Bitmap.Config.ARGB_8888), 10, 90);
		// Without a size the output is square, 180 pixels a side for this 20x100 hand pivoting at
		// (10,90); with a Point it takes exactly that width and height.
		Bitmap free = new BitmapRotator().rotate(hand, 45, null);
		assertEquals(180, free.getWidth());
		assertEquals(180, free.getHeight());
		Bitmap sized = new BitmapRotator().rotate(hand, 45, new Point(50, 40));
		assertEquals(50, sized.getWidth());
		assertEquals(40, sized.getHeight());
	}

	@Test
	public void repeaterStopsAtItsTickLimit() throws InterruptedException {
		AtomicInteger runs = new AtomicInteger();
		// The task only counts its runs. With 300 ms of sleep there is ample time for more, so
		// exactly 3 runs shows the repeater halts at its limit of 3.
		new Repeater(runs::incrementAndGet, 3, 10).start();
		Thread.sleep(300);
		assertEquals(3, runs.get());
	}
}

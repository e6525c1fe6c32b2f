/*
 * Reads the current time for one time zone into a reusable TimeSnapshot. A null zone falls back to
 * the device's current zone, and the constructor builds an android Time and a Calendar for that
 * zone. getSnapshot refreshes both, taking the date, 24-hour fields and seconds from Time and the
 * 12-hour hour, AM/PM and weekday from Calendar.
 */
package net.talvezo.time.clock;

import android.text.format.Time;

import java.util.Calendar;
import java.util.TimeZone;

public class Clock {
	private Calendar calendar;
	private Time time;
	private final TimeSnapshot snapshot = new TimeSnapshot();
	private String zone;

	public Clock() {
		this(null);
	}

	public Clock(String zone) {
		if (zone == null) {
			this.zone = getDefaultZone();
		} else {
			this.zone = zone;
		}
		this.time = new Time(this.zone);
		this.calendar = Calendar.getInstance(TimeZone.getTimeZone(this.zone));
	}

	public static String getDefaultZone() {
		return Time.getCurrentTimezone();
	}

	public TimeSnapshot getSnapshot() {
		Meridiem meridiem;
		Weekday weekday;
		this.time.setToNow();
		// keep the calendar in step with the current time
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		// Calendar.HOUR runs 0 to 11, so both midnight and noon give 0 here.
		int hour12 = this.calendar.get(Calendar.HOUR);
		if (this.calendar.get(Calendar.AM_PM) == 0) {
			meridiem = Meridiem.AM;
		} else {
			meridiem = Meridiem.PM;
		}
		int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so 2 is Monday and the final else
		// takes 1.
		if (2 == dayOfWeek) {
			weekday = Weekday.MONDAY;
		} else if (3 == dayOfWeek) {
			weekday = Weekday.TUESDAY;
		} else if (4 == dayOfWeek) {
			weekday = Weekday.WEDNESDAY;
		} else if (5 == dayOfWeek) {
			weekday = Weekday.THURSDAY;
		} else if (6 == dayOfWeek) {
			weekday = Weekday.FRIDAY;
		} else if (7 == dayOfWeek) {
			weekday = Weekday.SATURDAY;
		} else {
			weekday = Weekday.SUNDAY;
		}
		// The one snapshot object is overwritten on every call, so a snapshot returned earlier
		// changes too.
		this.snapshot.clock = this;
		this.snapshot.zone = this.zone;
		this.snapshot.year = this.time.year;
		// Time.month counts from 0, so January is stored as 1.
		this.snapshot.month = this.time.month + 1;
		this.snapshot.day = this.time.monthDay;
		this.snapshot.hour = this.time.hour;
		this.snapshot.hour12 = hour12;
		this.snapshot.minute = this.time.minute;
		this.snapshot.second = this.time.second;
		this.snapshot.meridiem = meridiem;
		this.snapshot.weekday = weekday;
		return this.snapshot;
	}
}

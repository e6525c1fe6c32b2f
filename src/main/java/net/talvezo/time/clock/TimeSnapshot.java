package net.talvezo.time.clock;

/**
 * The values of one reading of a Clock. Clock.getSnapshot fills the fields and hands out the same
 * object every time.
 */
public class TimeSnapshot {
	public Clock clock;
	public String zone;
	public int year;
	/**
	 * Counts from 1: March reads 3.
	 */
	public int month;
	public int day;
	public int hour;
	public int hour12;
	public int minute;
	public int second;
	public Meridiem meridiem;
	public Weekday weekday;
}

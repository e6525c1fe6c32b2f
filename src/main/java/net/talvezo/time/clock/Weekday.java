/*
 * Days of the week, Monday first, as Clock sets them from Calendar's day number.
 */
package net.talvezo.time.clock;

public enum Weekday {
	MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;
}

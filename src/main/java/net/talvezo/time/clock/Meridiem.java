/*
 * Marks whether a 12-hour time is before or after noon.
 */
package net.talvezo.time.clock;

public enum Meridiem {
	AM, PM;
}

/*
 * log() has an empty body, so tag and message go nowhere.
 */
package net.talvezo.sw2.watchface;

public class Log2 {
	public static void log(String tag, String message) {
	}
}

/*
 * Logging entry point whose log method has an empty body, so nothing is output.
 */
package net.talvezo.widget;

public class DebugLog {
	public static void log(String tag, String message) {
	}
}

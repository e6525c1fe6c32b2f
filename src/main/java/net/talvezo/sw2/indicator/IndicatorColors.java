/*
 * Color strings an indicator picks from: one foreground/background pair for color mode, one for
 * monochrome.
 */
package net.talvezo.sw2.indicator;

public class IndicatorColors {
	public String colorForeground = "#FFFF0000";
	public String colorBackground = "#20FF0000";
	public String monochromeForeground = "#FFFFFFFF";
	public String monochromeBackground = "#20FF0000";
}

package net.talvezo.widget;

/**
 * Each entry represent one widget.
 * 
 */
public class WidgetEntry {
	/**
	 * Must be non-null, because Screen uses it without a check.
	 */
	public BaseWidget widget;
}

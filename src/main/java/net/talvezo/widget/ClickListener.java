/*
 * Release callback for a press; returning true skips the remaining widgets' listeners.
 */
package net.talvezo.widget;

public interface ClickListener {
	public boolean onClick(BaseWidget widget);
}

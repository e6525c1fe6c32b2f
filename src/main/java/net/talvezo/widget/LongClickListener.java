/*
 * Long-press release callback; returning true skips the remaining listeners.
 */
package net.talvezo.widget;

public interface LongClickListener {
	public boolean onLongClick(BaseWidget widget);
}

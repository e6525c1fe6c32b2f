/*
 * Holds the context and size a Screen reads once in its constructor.
 */
package net.talvezo.widget;

import android.content.Context;

import net.talvezo.ui.widget.geometry.Size;

/**
 * Configuration of screen.
 * 
 */
public class ScreenConfig {
	public Context context;
	public Size size;

	public ScreenConfig(Context context, Size size) {
		this.context = context;
		this.size = size;
	}
}

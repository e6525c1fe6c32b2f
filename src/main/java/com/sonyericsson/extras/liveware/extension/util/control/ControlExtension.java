package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;

/**
 * Base class for a control. start, stop and reset are final, so the started flag always matches
 * the onStart and onStop calls.
 */
public abstract class ControlExtension {

	private boolean started = false;
	protected final Context context;
	protected final String hostAppPackageName;

	public ControlExtension(Context context, String hostAppPackageName) {
		// Both arguments are required, so a null fails here rather than at a later use.
		if (context == null) {
			throw new IllegalArgumentException(
					"context == null");
		}

		if (hostAppPackageName == null) {
			throw new IllegalArgumentException(
					"hostAppPackageName == null");
		}

		this.context = context;
		this.hostAppPackageName = hostAppPackageName;
	}

	/**
	 * Called when the extension is started by {@link #start()}.
	 */
	public abstract void onStart();

	/**
	 * Marks the extension as started and calls {@link #onStart()}.
	 */
	public final void start() {
		started = true;
		onStart();
	}

	/**
	 * Notification that the extension is pausing. Does nothing by default.
	 */
	public void onPause() {

	}

	/**
	 * Called by {@link #reset()}. Does nothing by default.
	 */
	public void onResume() {

	}

	/**
	 * Called when the size of the extension changes. Does nothing by default.
	 *
	 * @param width New layout width in pixels.
	 * @param height New layout height in pixels.
	 */
	public void onSizeChanged(int width, int height) {

	}

    /**
     * Called when an event is received. Does nothing by default.
     *
     * @param event Event ID.
     * @param isDisplayed Second event value.
     * @param column Third event value.
     */
	public void onEventReceived(int event, int isDisplayed, int column) {

	}

    /**
     * Called when the extension is stopped by {@link #stop()}.
     */
    public abstract void onStop();

    /**
     * Marks the extension as stopped and calls {@link #onStop()}.
     */
    public final void stop() {
        started = false;
        onStop();
    }

    /**
     * Stops the extension if it is started ({@link #stop()}), then
     * calls {@link #onResume()}.
     */
    public final void reset() {
    	// onStop runs only when the extension is started, so resetting a stopped extension just
    	// calls onResume.
    	if (started) {
    		stop();
    	}    	
    	onResume();
    }	
}

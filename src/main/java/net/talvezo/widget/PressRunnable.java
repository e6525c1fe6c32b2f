/*
 * Finishes a tap: collects marked widgets, redraws, fires listeners, then clears pending so new
 * touches are accepted.
 */
package net.talvezo.widget;

class PressRunnable implements Runnable {

	final ScreenTouchHandler owner;

	PressRunnable(ScreenTouchHandler screenTouchHandler) {
		this.owner = screenTouchHandler;
	}

	@Override
	public void run() {

		owner.screen.collectPressed(TouchState.PRESS);
		owner.screen.drawFrame();
		owner.screen.dispatchRelease(TouchState.PRESS);
		owner.pending = false;
	}
}

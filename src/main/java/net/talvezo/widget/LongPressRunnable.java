/*
 * Finishes a long press: collects marked widgets, redraws, fires listeners, then clears pending so
 * new touches are accepted.
 */
package net.talvezo.widget;

class LongPressRunnable implements Runnable {

	final ScreenTouchHandler owner;

	LongPressRunnable(ScreenTouchHandler screenTouchHandler) {
		this.owner = screenTouchHandler;
	}

	@Override
	public void run() {
		owner.screen.collectPressed(TouchState.LONG_PRESS);
		owner.screen.drawFrame();
		owner.screen.dispatchRelease(TouchState.LONG_PRESS);
		owner.pending = false;
	}
}

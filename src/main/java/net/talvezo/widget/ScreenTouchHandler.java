package net.talvezo.widget;

import net.talvezo.ui.widget.input.Direction;
import net.talvezo.ui.widget.input.InputListener;

/**
 * Passes input to a Screen and allows only one press gesture at a time through the pending flag.
 */
class ScreenTouchHandler implements InputListener {
	/**
	 * Volatile because onTouch writes it and the runnables on the screen's handler reset it.
	 */
	volatile boolean pending;
	final Screen screen;

	ScreenTouchHandler(Screen screen) {
		this.screen = screen;
		this.pending = false;
	}

	@Override
	public boolean onBack() {
		return screen.onCancelTouch();
	}

	@Override
	public boolean onDirection(Direction direction) {
		return screen.onKeyEvent(direction);
	}

	@Override
	public boolean onEnter() {
		return screen.onEndTouch();
	}

	/**
	 * Marks the widgets under the point as pressed and schedules their
	 * release; falls back to onPress when no widget was hit.
	 * 
	 * @return the result of onPress, false otherwise.
	 */
	@Override
	public boolean onTouch(int x, int y) {
		boolean consumed = false;
		// Touches that arrive while a release is pending are dropped and return false.
		if (!pending) {
			pending = true;
			boolean isUp = screen.dispatchPress(x, y);
			if (isUp) {
				// The pressed state is drawn at once, and the release runs 10 ms later so that
				// frame can be shown first.
				screen.drawFrame();
				screen.getHandler().postDelayed(new PressRunnable(this),
						10L);
			} else {
				// Cleared right away because no delayed release will reset it.
				pending = false;
				consumed = screen.onPress(x, y);
			}
		}
		return consumed;
	}

	/**
	 * Marks the widgets under the point as long pressed and schedules their
	 * release; falls back to onLongPress when no widget was hit.
	 * 
	 * @return the result of onLongPress, false otherwise.
	 */
	@Override
	public boolean onLongTouch(int x, int y) {

		boolean consumed = false;
		if (!pending) {
			pending = true;
			boolean isUp = screen.dispatchLongPress(x, y);
			if (isUp) {
				screen.drawFrame();
				screen.getHandler().postDelayed(new LongPressRunnable(this),
						10L);
			} else {
				pending = false;
				consumed = screen.onLongPress(x, y);
			}
		}
		return consumed;
	}
}

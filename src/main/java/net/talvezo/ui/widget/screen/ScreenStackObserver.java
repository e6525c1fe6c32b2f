package net.talvezo.ui.widget.screen;

import net.talvezo.widget.ScreenManager;
import net.talvezo.widget.StackListener;

/**
 * Tells the owner when its last screen has closed.
 */
class ScreenStackObserver implements StackListener {
	final BaseScreen owner;

	ScreenStackObserver(BaseScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAllScreensClosed(ScreenManager manager) {
		this.owner.onScreenCastAppFinish();
	}
}

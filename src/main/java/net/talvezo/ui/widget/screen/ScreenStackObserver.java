package net.talvezo.ui.widget.screen;

import net.talvezo.widget.ScreenManager;
import net.talvezo.widget.StackListener;

/**
 * Re-inflates the owner's view whenever the screen stack reports a change.
 */
class ScreenStackObserver implements StackListener {
	final BaseScreen owner;

	ScreenStackObserver(BaseScreen owner2) {
		this.owner = owner2;
	}

	@Override
	public void onStackChanged(ScreenManager manager) {
		this.owner.inflateView();
	}
}

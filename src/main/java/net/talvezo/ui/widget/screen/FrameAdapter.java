/*
 * Passes each composed frame from the ScreenManager to its BaseScreen, which sends it to the
 * host's image view.
 */
package net.talvezo.ui.widget.screen;

import android.graphics.Bitmap;

import net.talvezo.widget.FrameListener;

class FrameAdapter implements FrameListener {
	final BaseScreen owner;

	FrameAdapter(BaseScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onFrame(Bitmap bmp) {
		this.owner.setBackgroundBitmap(bmp);
	}
}

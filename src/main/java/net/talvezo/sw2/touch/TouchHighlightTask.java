/*
 * Runs after the highlight delay: sends the cleared bitmap to the dispatcher's layout, then, in
 * CALL_BACK_TOUCH_HIGHLIGHT_ENDED mode, delivers the deferred onTouchDown.
 */
package net.talvezo.sw2.touch;

class TouchHighlightTask implements Runnable {
	final TouchArea touchArea;

	TouchHighlightTask(TouchArea touchArea) {
		this.touchArea = touchArea;
	}
    @Override
    public void run() {

		try {
		/*
		 * If a highlight was done, restore grid image
		 */
			touchArea.imageSender.sendImage(touchArea.dispatcher.imageLayoutRef, touchArea.clearBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// In finally so the callback fires even if sending the image fails; its result is
			// dropped.
			try {
				if (TouchMode.CALL_BACK_TOUCH_HIGHLIGHT_ENDED == touchArea.touchMode) {
					touchArea.listener.onTouchDown(touchArea.id);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}

/*
 * Turns raw touch and swipe callbacks into hooks for button-style screens. Each touch goes first
 * to a TouchDispatcher built over the image sender, which EventScreen's constructor has already
 * created. Only touches the dispatcher does not consume reach onButton, with a KeyAction and the
 * coordinates. Swipes map to four direction hooks, and every hook does nothing by default.
 */
package net.talvezo.sw2.framework.b.b;

import android.content.Context;
import android.content.Intent;

import net.talvezo.sw2.framework.ManagedControl;
import net.talvezo.sw2.touch.TouchDispatcher;

public abstract class ButtonScreen extends LayoutScreen {
    private TouchDispatcher touchDispatcher;
    
    public ButtonScreen(Context context, String hostAppPackageName, ManagedControl topLevelContainer, Intent data) { 
        super(context, hostAppPackageName, topLevelContainer, data);
        this.touchDispatcher = new TouchDispatcher(context, getImageSender());
    }
    
    @Override
    public final void onTouch(com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent touch) {
        // A true return means the dispatcher has handled the touch, so onButton is skipped.
        if (touchDispatcher.dispatchTouch(touch))
            return;
        
        int x = touch.getX();
        int y = touch.getY();
        int action = touch.getAction();
        // Actions 0, 1 and 2 become PRESS, LONG_PRESS and RELEASE; any other action value is
        // dropped.
        if (action == 0)
            onButton(KeyAction.PRESS, x, y);
        else if (1 == action)
            onButton(KeyAction.LONG_PRESS, x, y);
        else if (2 == action)
            onButton(KeyAction.RELEASE, x, y);
    }
    
    public void onButton(KeyAction action, int x, int y) {
    }

    @Override
    public final void onSwipe(int direction) {
        // Directions 2, 3, 0 and 1 go to left, right, up and down; any other direction is ignored.
        if (2 == direction)
            onSwipeLeft();
        else if (3 == direction)
            onSwipeRight();
        else if (direction == 0)
            onSwipeUp();
        else if (1 == direction)
            onSwipeDown();
    }

    protected void onSwipeLeft() {
    }

    protected void onSwipeRight() {
    }
    
    protected void onSwipeUp() {
    }

    protected void onSwipeDown() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

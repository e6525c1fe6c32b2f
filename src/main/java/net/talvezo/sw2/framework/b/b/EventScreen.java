/*
 * Base screen that gives subclasses a Handler, an ImageSender tied to the host package, and a
 * goingOut flag that picks between two destroy callbacks. By default isLocked and handleBack
 * return false, and menu selections are ignored.
 */
package net.talvezo.sw2.framework.b.b;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import net.talvezo.sw2.framework.ImageSender;
import net.talvezo.sw2.framework.IntentControl;
import net.talvezo.sw2.framework.ManagedControl;

public abstract class EventScreen extends IntentControl {
    public Handler handler;
    /**
     * When true, onDestroy takes the onDestroyCausedGoingOut path instead of onDestroyScreen.
     */
    private boolean goingOut;
    ImageSender imageSender;
    
    public EventScreen(Context context, String hostAppPackageName, ManagedControl topLevelContainer, Intent data) { 
        super(context, hostAppPackageName, topLevelContainer, data);
        // new Handler() binds to the constructing thread's Looper, so the screen must be built on
        // a thread that has one.
        this.handler = new Handler();
        this.goingOut = false;
        this.imageSender = new ImageSender(context, new Handler(), hostAppPackageName);
    }
    
    protected abstract void onDestroyScreen();
    
    public boolean isLocked() {
        return false;
    }
    
    public boolean handleBack() {
        return false;
    }
    
    public ImageSender getImageSender() {
        return imageSender;
    }
    
    @Override
    public final void onMenuItemSelected(int menuItemId) {
    }
    
    /**
     * The first onDestroy() after onResume() always calls onDestroyScreen, since onResume() clears
     * goingOut; nothing shown sets it to true.
     */
    @Override
    public final void onDestroy() {
        if (goingOut) {
            onDestroyCausedGoingOut();
            // Reset so that the next destroy goes to onDestroyScreen unless the flag is set again.
            goingOut = false;
        }
        else
            onDestroyScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        goingOut = false;
    }

    protected abstract void onDestroyCausedGoingOut();
}

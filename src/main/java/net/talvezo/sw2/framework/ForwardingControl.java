package net.talvezo.sw2.framework;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.control.Control;
import com.sonyericsson.extras.liveware.extension.util.PowerSaveMode;

import net.talvezo.sw2.framework.b.b.EventScreen;

/**
 * Forwards callbacks to the current EventScreen, if any, and tracks state: 0 after onStop(), 1
 * after onStart() or onPause(), 2 after onResume().
 */
public class ForwardingControl extends Control {

    protected EventScreen control = null;

    protected int state = 0;

    public ForwardingControl(Context context, String hostAppPackageName) {
        super(context, hostAppPackageName);
    }

    @Override
    public void onMenuItemSelected(int menuItemId) {
        if (control != null) {
            control.onMenuItemSelected(menuItemId);
        }
    }

    @Override
    public void onKey(int action, int keyCode, long timeStamp) {
        if (control != null) {
            control.onKey(action, keyCode, timeStamp);
        }
    }

    @Override
    public void onTouch(com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent touch) {
        if (control != null) {
            control.onTouch(touch);
        }
    }

    @Override
    public void onPowerSaveModeChange(PowerSaveMode powerSaveMode) {
        if (control != null) {
            control.onPowerSaveModeChange(powerSaveMode);
        }
    }

    /**
     * A null argument is ignored and the current control stays. The old control is wound down
     * first, then the new one gets onStart(), and also onResume() if the state was 2 before the
     * swap. A replacement therefore starts in the same state as the screen it replaces.
     */
    protected void setControl(EventScreen control) {
        if (control != null) {
            int previousState = state;
            detachControl();
            this.control = control;
            onStart();
            if(previousState == 2) {
                onResume();
            }
        }
    }

    @Override
    public void onSwipe(int direction) {
        if (control != null) {
            control.onSwipe(direction);
        }
    }

    @Override
    public void onDestroy() {
        if (control != null) {
            control.onDestroy();
        }
    }

    @Override
    public void onStart() {
        state = 1;
        if (control != null) {
            control.onStart();
        }
    }

    @Override
    public void onStop() {
        state = 0;
        if (control != null) {
            control.onStop();
        }
    }

    @Override
    public void onPause() {
        state = 1;
        if (control != null) {
            control.onPause();
        }
    }

    @Override
    public void onResume() {
        state = 2;
        if (control != null) {
            control.onResume();
        }
    }



    /**
     * Steps down from state 2 through onPause() and then onStop(), so the outgoing control sees
     * each transition in order, then gets onDestroy(). The field itself is not cleared.
     */
    protected void detachControl() {
        if(control != null) {
            if(state == 2) {
                onPause();
            }
            if(state == 1) {
                onStop();
            }
            control.onDestroy();
        }
    }
}

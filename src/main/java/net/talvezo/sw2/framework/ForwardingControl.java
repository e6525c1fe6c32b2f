package net.talvezo.sw2.framework;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.a.b;
import com.sonyericsson.extras.liveware.extension.util.d_2;

import net.talvezo.sw2.framework.b.b.EventScreen;

/**
 * Forwards callbacks to the current EventScreen, if any, and tracks state: 0 after i(), 1 after
 * h() or j(), 2 after k().
 */
public class ForwardingControl extends b {

    protected EventScreen control = null;

    protected int state = 0;

    public ForwardingControl(Context context, String hostAppPackageName) {
        super(context, hostAppPackageName);
    }

    @Override
    public void a(int layoutRefId) {
        if (control != null) {
            control.a(layoutRefId);
        }
    }

    @Override
    public void a(int xPosition, int yPosition, long timeToShow) {
        if (control != null) {
            control.a(xPosition, yPosition, timeToShow);
        }
    }

    @Override
    public void a(com.sonyericsson.extras.liveware.extension.util.a.e notificationHandle) {
        if (control != null) {
            control.a(notificationHandle);
        }
    }

    @Override
    public void a(d_2 messageType) {
        if (control != null) {
            control.a(messageType);
        }
    }

    /**
     * A null argument is ignored and the current control stays. The old control is wound down
     * first, then the new one gets h(), and also k() if the state was 2 before the swap. A
     * replacement therefore starts in the same state as the screen it replaces.
     */
    protected void setControl(EventScreen control) {
        if (control != null) {
            int cstate = state;
            detachControl();
            this.control = control;
            if (this.control != null) {
                h();
            }
            if(cstate == 2) {
                k();
            }
        }
    }

    @Override
    public void b(int pressType) {
        if (control != null) {
            control.b(pressType);
        }
    }

    @Override
    public void g() {
        if (control != null) {
            control.g();
        }
    }

    @Override
    public void h() {
        state = 1;
        if (control != null) {
            control.h();
        }
    }

    @Override
    public void i() {
        state = 0;
        if (control != null) {
            control.i();
        }
    }

    @Override
    public void j() {
        state = 1;
        if (control != null) {
            control.j();
        }
    }

    @Override
    public void k() {
        state = 2;
        if (control != null) {
            control.k();
        }
    }



    /**
     * Steps down from state 2 through j() and then i(), so the outgoing control sees each
     * transition in order, then gets g(). The field itself is not cleared.
     */
    protected void detachControl() {
        if(control != null) {
            if(state == 2) {
                j();
            }
            if(state == 1) {
                i();
            }
            control.g();
        }
    }
}

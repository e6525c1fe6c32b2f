/*
 * Holds a context, a k client built from that same context, and a pending-event list that starts
 * empty and that clearPending() empties.
 */
package net.talvezo.sw2.framework;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.a.k;

import java.util.ArrayList;
import java.util.List;

public class EventQueue {

    private final List pendingEvents;
    private final Context context;
    private k client;

    public EventQueue(Context context) {
        this.pendingEvents = new ArrayList();
        this.context = context;
        this.client = new k(context);
    }

    public void clearPending() {
        pendingEvents.clear();
    }
}

/*
 * Broadcast-to-service bridge: nothing is handled here, and all work happens in the started
 * service.
 */
package framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.talvezo.sw2.framework.Sw2ExtensionService;

/**
 * Forwards every received intent to {@link Sw2ExtensionService}.
 */
public class ExtensionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // setClass makes the intent explicit, so startService targets that service while the
        // original action and extras are kept.
        intent.setClass(context, Sw2ExtensionService.class);
        context.startService(intent);
    }

}

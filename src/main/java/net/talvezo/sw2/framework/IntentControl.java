/*
 * A Control that keeps the intent it was created with and its owning ManagedControl;
 * ManagedControl looks up this four-argument constructor shape by reflection.
 */
package net.talvezo.sw2.framework;

import android.content.Context;
import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.control.Control;

public class IntentControl extends Control {

    private Intent intent;

    private ManagedControl host;

    public IntentControl(Context context, String hostAppPackageName, ManagedControl host, Intent intent) {
        super(context, hostAppPackageName);

        this.intent = intent;
        this.host = host;
    }

    public Intent getIntent() {
        return intent;
    }
}

/*
 * Builds the control for a host app by wrapping the context and host package in a ScreenPlugin.
 */
package net.talvezo.sw2.framework;

import android.content.Context;

import net.talvezo.sw2.framework.a.ScreenPlugin;

public class ControlFactory {


    public static ManagedControl createControl(Context context,String hostAppPackageName) {
        return new ScreenPlugin(context, hostAppPackageName);
    }
}

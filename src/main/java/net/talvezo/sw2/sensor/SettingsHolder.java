/*
 * Eagerly created, process-wide holder for a context and its default shared preferences, filled
 * through the static init.
 */
package net.talvezo.sw2.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsHolder
{
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    private Context context;
    private SharedPreferences prefs;

    private SettingsHolder()
    {
        // nop
    }

    public static void init(Context context)
    {
        INSTANCE.attach(context);
    }

    public void attach(Context context)
    {
        this.context = context;
        // Preferences are fetched only on the first attach. Later calls replace the context but
        // keep the first preferences object.
        if (this.prefs == null)
        {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}

/*
 * Shows dialog id 1, which Sw2PreferenceActivity.onCreateDialog builds as the read-me dialog, and
 * returns true to mark the click as handled.
 */
package net.talvezo.sw2.framework;

import android.preference.Preference;

class ReadMeClickListener implements Preference.OnPreferenceClickListener {

    final Sw2PreferenceActivity activity;

    ReadMeClickListener(Sw2PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.showDialog(1);
        return true;
    }
}

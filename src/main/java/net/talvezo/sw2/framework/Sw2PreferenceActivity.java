/*
 * Settings screen named as the configuration activity at registration. onCreate loads the default
 * shared preferences and the preference XML, then wires the read-me preference to
 * ReadMeClickListener, which calls showDialog(1). onCreateDialog builds the read-me alert for id
 * 1, and its OK button cancels the alert through ReadMeDialogListener. onPreferenceChange accepts
 * every value.
 */
package net.talvezo.sw2.framework;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import net.talvezo.sw2.wface.model_a07.R;

public class Sw2PreferenceActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    private SharedPreferences preferences;

    private Dialog createReadMeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.preference_option_read_me_txt).setTitle(R.string.preference_option_read_me)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(android.R.string.ok, new ReadMeDialogListener(this));
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // findPreference below works only after this XML is added, so this order must stay.
        addPreferencesFromResource(R.xml.preference);

        // Read Me
        Preference readMe = findPreference(getText(R.string.preference_key_read_me));
        // findPreference returns null when the XML lacks this key, which would make this call
        // throw.
        readMe.setOnPreferenceClickListener(new ReadMeClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                // Only id 1 is known; any other id returns null after a warning.
                dialog = createReadMeDialog();

        }
        if (null == dialog)
            Log.w(Sw2ExtensionService.TAG, "Not a valid dialog id: " + id);
        return dialog;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

}

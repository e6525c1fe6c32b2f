/*
 * Closes the read-me dialog by cancelling it when its OK button is pressed, whatever button id
 * arrives.
 */
package net.talvezo.sw2.framework;

import android.content.DialogInterface;

class ReadMeDialogListener implements DialogInterface.OnClickListener {

    final Sw2PreferenceActivity activity;

    ReadMeDialogListener(Sw2PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

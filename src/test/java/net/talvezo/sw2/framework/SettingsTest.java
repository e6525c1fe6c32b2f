/*
 * Builds the settings activity under Robolectric and checks its read-me preference. The test
 * checks its title, that clicking it shows an AlertDialog with the read-me text, and that the
 * dialog's positive button closes it.
 */
package net.talvezo.sw2.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;

import net.talvezo.sw2.wface.model_a07.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen, the registration's configuration activity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void readMeOpensTheReadMeDialogAndOkClosesIt() {
		Sw2PreferenceActivity activity = Robolectric.buildActivity(Sw2PreferenceActivity.class).setup().get();
		// The preference is looked up by the text of its key resource.
		Preference readMe = activity.findPreference(activity.getText(R.string.preference_key_read_me));
		assertEquals(activity.getText(R.string.preference_option_read_me), readMe.getTitle());

		// The click listener is called directly; returning true means it handled the click.
		assertTrue(readMe.getOnPreferenceClickListener().onPreferenceClick(readMe));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// ShadowAlertDialog gives the message the dialog was built with.
		assertEquals(activity.getText(R.string.preference_option_read_me_txt), shadowOf(dialog).getMessage());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismissal after the button click runs through the main looper, so the looper is
		// idled before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}

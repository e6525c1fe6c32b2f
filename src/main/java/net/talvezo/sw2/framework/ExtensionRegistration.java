/*
 * Supplies the registration data that its RegistrationInformation base exposes for this extension.
 * It reports API levels, checks display sizes and builds the ContentValues registration row. The
 * control API level is 2, while the notification, widget and sensor levels are 0. A display size
 * is accepted only when both sides equal the pixel dimensions that ManagedControl reads from
 * resources. Icon URIs, the name and the key come from ExtensionMetadata, and the configuration
 * entry points to Sw2PreferenceActivity.
 */
package net.talvezo.sw2.framework;

import android.content.ContentValues;
import android.content.Context;

import net.talvezo.config.ExtensionMetadata;

public class ExtensionRegistration extends com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation {

    final Context context;

    /**
     * The size check and the registration values both resolve resources and the package name
     * through this context, so a null fails here at construction rather than later.
     */
    protected ExtensionRegistration(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.context = context;
    }

    /**
     * Verifies that the control size as requested by host application match the size that the extension
     * does expect.
     *
     * @param controlWidth
     * @param controlHeight
     * @return True if can be handled by extension, false otherwise.
     */
    @Override
    public boolean isDisplaySizeSupported(int controlWidth, int controlHeight) {
        // Both dimensions must match exactly, in pixels; for example, a host asking for 220 by 176
        // when both resource dimensions resolve to 220 is rejected.
        return controlWidth == ManagedControl.getControlWidth(context)
                && controlHeight == ManagedControl.getControlHeight(context);
    }

    @Override
    public boolean supportsLowPowerMode() {
        return true;
    }

    /**
     * Returns the notification API version.
     */
    @Override
    public int getNotificationApiVersion() {
        return 0;
    }

    @Override
    public int getWidgetApiVersion() {
        return 0;
    }

    @Override
    public int getControlApiVersion() {
        return 2;
    }

    @Override
    public int getSensorApiVersion() {
        return 0;
    }

    /**
     * Returns the registration values of this extension.
     */
    @Override
    public ContentValues getRegistrationValues() {
        String appIconUri = ExtensionMetadata.getDefaultAppIconUri(context);
        String extensionIconUri = ExtensionMetadata.getDefaultExtensionIconUri(context);
        String extensionName = ExtensionMetadata.defaultWatchFaceName;

        ContentValues values = new ContentValues();

        // The activity is stored by its fully qualified class name, and one name string serves as
        // both the configuration text and the extension name.
        values.put("configurationActivity", Sw2PreferenceActivity.class.getName());
        values.put("configurationText", extensionName);
        values.put("name", extensionName);
        values.put("extension_key", ExtensionMetadata.EXTENSION_KEY);
        values.put("iconLargeUri", appIconUri);
        values.put("extensionIconUri", extensionIconUri);
        // The extension icon URI is reused for the 48 px icon entry.
        values.put("extension48PxIconUri", extensionIconUri);
        // The value is taken from the override above, so changing that method also changes what is
        // registered.
        values.put("notificationApiVersion", getNotificationApiVersion());
        values.put("packageName", context.getPackageName());

        return values;
    }
}

/*
 * Entry service for the extension, constructed with the extension key from ExtensionMetadata. For
 * each host that is a watch, it hands out a control built by ControlFactory. Any other host
 * package makes createControl throw IllegalArgumentException. Registration data comes from a new
 * ExtensionRegistration on every call.
 */
package net.talvezo.sw2.framework;

import com.sonyericsson.extras.liveware.extension.util.control.Control;
import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

import net.talvezo.config.ExtensionMetadata;

public class Sw2ExtensionService extends ExtensionService {

    /**
     * This log tag is also used by ManagedControl and Sw2PreferenceActivity.
     */
    public static final String TAG = Sw2ExtensionService.class.getSimpleName();

    public Sw2ExtensionService() {
        super(ExtensionMetadata.EXTENSION_KEY);
    }

    /**
     * Creates the Control Extension instance.
     */
    @Override
    public Control createControl(String hostAppPackageName) {
        if (!com.sonyericsson.extras.liveware.extension.util.registration.HostInfo.isWatchHost(this, hostAppPackageName)) {
            throw new IllegalArgumentException("No control for: " + hostAppPackageName);
        }

        return ControlFactory.createControl(this, hostAppPackageName);
    }

    /**
     * Returns supplied ExtensionRegistrationInformation.
     */
    @Override
    protected com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation getRegistrationInformation() {
        return new ExtensionRegistration(this);
    }

    /**
     * Returns false: this extension does not run standalone.
     */
    @Override
    protected boolean isStandalone() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}

package net.talvezo.sw2.framework;

import com.sonyericsson.extras.liveware.extension.util.a.b;
import com.sonyericsson.extras.liveware.extension.util.b_2;

import net.talvezo.config.ExtensionMetadata;

/**
 * Service the host binds to. The key handed to the superclass is ExtensionMetadata.EXTENSION_KEY,
 * the same key ExtensionRegistration writes into the registration values.
 */
public class Sw2ExtensionService extends b_2 {

    public static final String TAG = Sw2ExtensionService.class.getSimpleName();

    public Sw2ExtensionService() {
        super(ExtensionMetadata.EXTENSION_KEY);
    }

    /**
     * Creates the Control Extension instance.
     */
    @Override
    public b b(String hostAppPackageName) {
        // A host that fails this check gets an IllegalArgumentException instead of a control.
        if (!com.sonyericsson.extras.liveware.extension.util.c.b.a(this, hostAppPackageName)) {
            throw new IllegalArgumentException("No control for: " + hostAppPackageName);
        }

        return ControlFactory.createControl(this, hostAppPackageName);
    }

    /**
     * Returns supplied ExtensionRegistrationInformation.
     */
    @Override
    protected com.sonyericsson.extras.liveware.extension.util.c.i d() {
        return new ExtensionRegistration(this);
    }

    /**
     * Returns false: this extension does not run standalone.
     */
    @Override
    protected boolean e() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}

/*
 * Keeps one Application in a static field that every caller shares; setApplication writes it and
 * the static getter reads it.
 */
package unnamed;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class AppHolder {
    public static Application application;
    public static final AppHolder instance = new AppHolder();

    // Falls back to the provider's application when none has been set
    public static final Application getApplication() {
        Application current = application;
        if (current == null) {
            current = AppInfoProvider.getApp2();
        }

        return current;
    }

    public final void setApplication(Application app) {
        // Rejects null with an exception naming "app", so this method never resets the field to
        // null.
        Intrinsics.checkNotNullParameter(app, "app");
        application = app;
    }
}

/*
 * Singleton whose init method takes an Application and does nothing with it.
 */
package unnamed;

import android.app.Application;

public final class ApplicationInitializer2 {
    public static final ApplicationInitializer2 INSTANCE = new ApplicationInitializer2();

    public final void init(Application app) {
    }
}

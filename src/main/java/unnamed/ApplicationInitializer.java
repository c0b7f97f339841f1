/*
 * Null-checks the given Application, then passes it to AppContextHolder.init. A null argument
 * throws before the holder is touched.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInitializer {
    public static final ApplicationInitializer instance = new ApplicationInitializer();

    public final void init(Application application){
        Intrinsics.checkNotNullParameter(application,"application");
        AppContextHolder.INSTANCE.init(application);
    }
}

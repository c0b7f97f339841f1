/*
 * Zero-argument function whose shared INSTANCE returns MainHandlers.Companion.get() on each call;
 * PerformanceConfig.Builder uses it when no handler provider is set.
 */
package unnamed;

import android.os.Handler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {


    @Override
    public final Handler invoke() {
        return MainHandlers.Companion.get();
    }

    public MainHandlerProvider() {
        super(0);
    }

    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();
}

/*
 * One-argument function that loads a native library by name through System.loadLibrary;
 * PerformanceConfig.Builder uses its shared INSTANCE as the default library loader.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NativeLibraryLoader extends Lambda implements Function1 {
    public static final NativeLibraryLoader INSTANCE = new NativeLibraryLoader();

    /**
     * Generic entry point: it casts the argument to String, so any other type fails with
     * ClassCastException, and it returns Unit after loading.
     */
    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        System.loadLibrary(it);
    }

    public NativeLibraryLoader() {
        super(1);
    }
}

package unnamed;

import android.os.Bundle;

public final class TargetClassBundler {
    /**
     * Stores the class name under "__guang_target_class"; both arguments must be non-null.
     */
    public static final void appendTargetClass(Bundle bundle, Class<?> clazz) {
        NullChecks.checkNotNullParameter(bundle, "$this$appendTargetClass");
        NullChecks.checkNotNullParameter(clazz, "clazz");
        bundle.putString("__guang_target_class", clazz.getName());
    }
}

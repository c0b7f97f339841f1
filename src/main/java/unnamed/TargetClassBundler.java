/*
 * Stores a class's getName value in a Bundle under a fixed string key, after rejecting a null
 * bundle or class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class TargetClassBundler {
    public static final void appendTargetClass(Bundle bundle, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(bundle, "$this$appendTargetClass");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        bundle.putString("__guang_target_class", clazz.getName());
    }
}

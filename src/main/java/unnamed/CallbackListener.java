/*
 * Default callback hooks that implementers may override; both delegate to static helpers in
 * ListenerDefaults, where onStart does nothing and onError only rejects a null exception.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

public interface CallbackListener {
    default void onStart() {
        ListenerDefaults.onStart2(this);
    }

    default void onError(CodedException exception) {
        ListenerDefaults.onError(this, exception);
    }

    final class ListenerDefaults {
        public static void onStart2(CallbackListener listener) {}

        public static void onError(CallbackListener listener, CodedException exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
        }
    }
}

/*
 * Login result callback with success and fallback methods; the default onError only checks that
 * throwable is non-null through the nested Checks helper and otherwise does nothing.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public interface LoginCallback {
    default void onError(int errorCode, Throwable throwable) {
        Checks.requireThrowable(this, errorCode, throwable);
    }

    void onSuccess();

    void onFallback(Context context);

    public static final class Checks {
        public static void requireThrowable(LoginCallback $this, int errorCode, Throwable throwable) {
            // errorCode and the receiver are unused; a null throwable makes the Kotlin check
            // throw.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
        }
    }
}

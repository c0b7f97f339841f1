package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public interface LoginCallback {
    void onFailure(int errorCode, Throwable throwable);

    void start();

    void attach(Context context);

    public static final class Checks {
        public static void requireThrowable(LoginCallback $this, int errorCode, Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
        }
    }
}

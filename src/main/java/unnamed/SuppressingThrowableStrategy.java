/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the SDK level
 * is at least 19 and the parent helper otherwise. The SDK level is read once, by reflection, from
 * android.os.Build$VERSION.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableStrategy extends SuppressedExceptionHelper {
    @Override
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressedSafely(cause, exception);
        }
    }

    /**
     * An unknown level returns true, so outside Android addSuppressed is always used.
     */
    public final boolean isAtLeastSdk(int level) {
        Integer sdkInt = SdkVersion.sdkInt;
        if (sdkInt == null) {
            return true;
        } else {
            return sdkInt >= level;
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            new SdkVersion();
            Integer sdkIntOrNull = null;
            try {
                Class clazz = Class.forName("android.os.Build$VERSION");
                Field field = clazz.getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    sdkIntOrNull = (Integer) value;
                }
            } catch (Throwable e) {
                // not running on Android: the SDK level stays unknown
            }
            // The level is left null, meaning unknown, after any failure, a value that is not an
            // Integer, or a value of 0 or less.
            sdkInt = sdkIntOrNull != null && sdkIntOrNull > 0 ? sdkIntOrNull : null;
        }
    }
}

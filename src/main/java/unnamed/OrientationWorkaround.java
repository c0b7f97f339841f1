/*
 * A singleton whose one method calls convertFromTranslucent on the given activity by reflection.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Android 8.0 refuses an orientation request from a translucent activity; the video page makes its
 * activity opaque first (the platform's hidden convertFromTranslucent) before it turns the screen.
 */
public final class OrientationWorkaround {
    public static final OrientationWorkaround INSTANCE = new OrientationWorkaround();

    public void applyOrientationFix(Activity activity, boolean translucent) {
        if (translucent) {
            return;
        }
        try {
            // getDeclaredMethod plus setAccessible reach a method that is not public. If the
            // method is missing or the call fails, the error is only logged and the activity is
            // left as it was.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (ReflectiveOperationException e) {
            LogUtils.warn("OrientationWorkaround", String.valueOf(e));
        }
    }
}

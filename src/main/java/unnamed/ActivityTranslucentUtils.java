/*
 * Switches an activity's window between translucent and opaque by reflectively calling the
 * Activity methods convertFromTranslucent and convertToTranslucent. For the translucent direction,
 * it first reads the activity's options through getActivityOptions. It then finds the nested
 * listener class by name, so the exact method signature can be looked up. Any exception is caught
 * and logged through Luke, not thrown, so callers get no signal whether the change took effect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;

import com.zendador.log.Luke;

import java.lang.reflect.Method;
import kotlin.text.StringsKt;

public final class ActivityTranslucentUtils {

  public static final ActivityTranslucentUtils instance = new ActivityTranslucentUtils();

  /**
   * 将透明的 Activity 转换为不透明的
   *
   * @param activity 该 Activity
   */
  public final void makeOpaque(Activity activity) {
    try {
      Method convertFromTranslucentMethod =
          Activity.class.getDeclaredMethod("convertFromTranslucent");
      convertFromTranslucentMethod.setAccessible(true);
      convertFromTranslucentMethod.invoke(activity);
    } catch (Exception exception) {
      Luke.error(Luke.INSTANCE, "ActivityTranslucentUtils", exception, null, null, 12, null);
    }
  }

  /**
   * 将不透明的 Activity 转换为透明的
   *
   * @param activity 该 Activity
   */
  @SuppressLint("DiscouragedPrivateApi")
  public final void makeTranslucent(Activity activity) {
    try {
      Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
      getActivityOptionsMethod.setAccessible(true);
      // The options read here are passed unchanged as the second argument to convertToTranslucent.
      Object options = getActivityOptionsMethod.invoke(activity);

      Class<?>[] classes = Activity.class.getDeclaredClasses();
      Class<?> cls = null;
      // Keeps the last nested class whose simple name contains the listener name; if none matches,
      // cls stays null.
      for (Class<?> classObject : classes) {
        if (StringsKt.contains(
            classObject.getSimpleName(), "TranslucentConversionListener", false)) {
          cls = classObject;
        }
      }
      Method convertToTranslucentMethod =
          Activity.class.getDeclaredMethod("convertToTranslucent", cls, ActivityOptions.class);
      convertToTranslucentMethod.setAccessible(true);
      // Passes null for the listener argument, so no conversion callback is supplied.
      convertToTranslucentMethod.invoke(activity, null, options);
    } catch (Exception e) {
      Luke.error(Luke.INSTANCE, "ActivityTranslucentUtils", e, null, null, 12, null);
    }
  }

  public final void setTranslucent(Activity activity, boolean translucent) {
    if (translucent) {
      makeTranslucent(activity);
    } else {
      makeOpaque(activity);
    }
  }
}

/*
 * Replaces the running ActivityThread's Instrumentation with HookInstrumentation through
 * reflection, so the static onActivityCreate callback runs before each Activity's onCreate
 * dispatch. The callback starts as a no-op and can be changed at any time with
 * setOnActivityCreate, because the subclass reads it on every call. hookInstrumentation does
 * nothing on API 29 (Q) and above and only logs reflection failures.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.lang.reflect.Field;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Replaces the Instrumentation of the current ActivityThread so that a callback runs whenever an
 * Activity is created.
 */
public final class InstrumentationHook {

  /**
   * Shared by every HookInstrumentation call and read each time an activity is created.
   */
  public static Function1<? super Activity, Unit> onActivityCreate = ActivityCreateCallback.INSTANCE;

  public final Function1<Activity, Unit> getOnActivityCreate() {
    return (Function1<Activity, Unit>) onActivityCreate;
  }

  public final void setOnActivityCreate(Function1<? super Activity, Unit> callback) {
    onActivityCreate = callback;
  }

  @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
  public final void hookInstrumentation() {
    // From API 29 (Q) up the hook is skipped and only logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      DebugLogger.INSTANCE.i("hook return, not match version");
    } else {
      try {
        Class atClass = Class.forName("android.app.ActivityThread");
        Field actField = atClass.getDeclaredField("sCurrentActivityThread");
        actField.setAccessible(true);
        // The field is static, so it is read with a null receiver.
        Object activityThread = actField.get((Object) null);
        Field insField = atClass.getDeclaredField("mInstrumentation");
        insField.setAccessible(true);
        Instrumentation instance = new InstrumentationHook.HookInstrumentation();
        // Takes effect for activities created after this call.
        insField.set(activityThread, instance);
        DebugLogger.INSTANCE.i("hook success!");
      } catch (Exception e) {
        // A failure before the set, such as a missing class or field, leaves the thread's
        // Instrumentation unchanged.
        DebugLogger.INSTANCE.e(e.toString());
      }
    }
  }


  public static final class HookInstrumentation extends Instrumentation {

    @Override
    public void callActivityOnCreate(Activity activity,
        Bundle icicle) {
      // The callback runs before super, so it sees the activity before its onCreate; a null
      // activity skips the callback but still reaches super.
      if (activity != null) {
        InstrumentationHook.INSTANCE.getOnActivityCreate().invoke(activity);
      }
      DebugLogger.INSTANCE.i("hook callActivityOnCreate success!");
      super.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callActivityOnCreate(Activity activity,
        Bundle icicle,
        PersistableBundle persistentState) {
      // Same order as the two-argument overload, for the persistent-state variant.
      if (activity != null) {
        InstrumentationHook.INSTANCE.getOnActivityCreate().invoke(activity);
      }
      DebugLogger.INSTANCE.i("hook callActivityOnCreate success!");
      super.callActivityOnCreate(activity, icicle, persistentState);
    }
  }

  public static final InstrumentationHook INSTANCE = new InstrumentationHook();
}

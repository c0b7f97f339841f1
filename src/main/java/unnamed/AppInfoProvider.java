/*
 * Holds the process Application in a static Kotlin notNull delegate. setApp must run before any
 * getter, because reading an unset notNull delegate throws IllegalStateException. getApp2,
 * getApplication, getContext, appContext and getAppInfo each return exactly what getApp returns.
 */
package unnamed;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppInfoProvider {
    /**
     * Single-entry property metadata that the delegate receives on every read and write; index 0
     * is its only element.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property0(new PropertyAccessor(
            Reflection.getOrCreateKotlinPackage(AppInfoProvider.class, "ag-app_release"), "app",
            "getApp()Landroid/app/Application;"))};

    public static final ReadWriteProperty appDelegate = Delegates.INSTANCE.notNull();

    public static final Application getApp() {
        return (Application) appDelegate.getValue(null, delegatedProperties[0]);
    }

    public static final void setApp(Application application) {
        // A null application is rejected here, before the delegate is touched.
        Intrinsics.checkParameterIsNotNull(application, "<set-?>");
        appDelegate.setValue(null, delegatedProperties[0], application);
    }

    /**
     * The same Application under the other names callers use.
     */
    public static final Application getApp2() {
        return getApp();
    }

    public static final Application getApplication() {
        return getApp();
    }

    public static final Application getContext() {
        return getApp();
    }

    public static final Application appContext() {
        return getApp();
    }

    public static final Application getAppInfo() {
        return getApp();
    }
}

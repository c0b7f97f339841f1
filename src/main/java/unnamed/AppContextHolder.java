/*
 * Holds app-wide Android helpers as statics plus one INSTANCE: application lookup, cached label
 * and version, clipboard copy, package checks and posting work to the main thread. init stores the
 * Application in the static field and starts ActivityMonitor; isPackageEnabled reads that field.
 * getApplication and getContext instead return AppInfoProvider.getApp2(). The label and version
 * are looked up once and then reused while the cached string is non-empty.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static Application application;
    public static final AppContextHolder INSTANCE = new AppContextHolder();
 
    public static String appLabel = null;
    public static volatile String versionName = null;

    /**
     * Bound to the main looper at class load, so everything posted through it runs on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Application getApplication() {
        return AppInfoProvider.getApp2();
    }

    public static final Application getContext() {
        return getApplication();
    }

    /**
     * The package manager is queried only while the cache is null or empty. A failed lookup is
     * swallowed and leaves appLabel unchanged, so the result can be null and the next call tries
     * again.
     */
    public static final String getAppLabel(Context context) {
        CharSequence charSequence = appLabel;
        if (charSequence == null || charSequence.length() == 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
                appLabel = applicationLabel.toString();
            } catch (Exception unused) {
            }
        }
        return appLabel;
    }

    public final void copyToClipboard(String text) {
        Object systemService = getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (systemService instanceof ClipboardManager) {
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence) null, text));

        }
    }

    /**
     * An empty result is stored but does not count as cached. A missing package or a null
     * versionName therefore makes each call query again, and callers always get a non-null string.
     */
    public final String getVersionName() {
        String cachedVersionName = versionName;
        if (!(cachedVersionName == null || cachedVersionName.length() == 0)) {
            return cachedVersionName;
        }

        String name = "";
        try {

          PackageManager packageManager = getApplication().getPackageManager();
          PackageInfo packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(), 0);
          name = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException unused) {

        }

        versionName = name;
        String currentVersionName = versionName;
        return currentVersionName == null ? "" : currentVersionName;
    }

    public static final void runOnMainThread(Runnable runnable) {
        // Already on the main thread: the runnable runs synchronously, so it has finished before
        // this returns; otherwise it is queued.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static final void runOnMainThreadDelayed(long delay, Runnable runnable) {
        // Always posts, even from the main thread; the delay is in milliseconds.
        mainHandler.postDelayed(runnable, delay);
    }

    public final boolean isPackageEnabled(String packageName) {
        if (packageName != null && packageName.length() != 0) {
            // This reads the field set by init, so before init the answer is always false.
            PackageManager packageManager = this.application == null ? null : this.application.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            try {

                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                return applicationInfo != null && applicationInfo.enabled;

            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }
        return false;
    }

    public final void init(Application application) {
        this.application = application;
        ActivityMonitor.INSTANCE.init(application);
    }
}

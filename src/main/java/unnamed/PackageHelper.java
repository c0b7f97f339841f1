/*
 * Wraps a Context to answer package-manager questions: permission checks, and application info,
 * labels and package info looked up by package name. Each call goes straight to the Context or its
 * PackageManager, and an unknown package raises NameNotFoundException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

public class PackageHelper {
    public final Context context;

    /**
     * 构造一个{@link PackageHelper}实例。
     *
     * @param context 调用方 Context。
     */
    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    /**
     * 包装并转发调用执行到{@link Context#checkCallingOrSelfPermission(String)}
     *
     * @param permission 要检查的权限。
     * @return 包管理器权限检查结果 {@link PackageManager#PERMISSION_GRANTED}或者{@link PackageManager#PERMISSION_DENIED}.
     */
    @RecentlyNonNull
    public int checkPermission(@RecentlyNonNull String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName, @RecentlyNonNull int flags) throws PackageManager.NameNotFoundException {
        // The flags go straight to PackageManager and select which optional fields of the result
        // are filled in.
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence getAppLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        // Flags 0 requests the basic ApplicationInfo, which is all getApplicationLabel needs to
        // resolve the label.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        return packageManager.getApplicationLabel(applicationInfo);
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo2(@RecentlyNonNull String packageName, @RecentlyNonNull int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

}

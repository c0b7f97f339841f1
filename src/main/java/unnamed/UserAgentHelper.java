/*
 * Builds and caches a user-agent string from the app's package name, version name and device
 * brand, read through SdkConfig's context. setUserAgent replaces the cached value, which
 * getUserAgent2 then returns without rebuilding it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public final class UserAgentHelper {

    public static String userAgent;

    public static final String TAG = "ac4";

    /**
     * 获取当前APP的userAgent
     *
     * @return userAgent
     */
    public static String getUserAgent2() {
        // Once a value is cached, by a build or by setUserAgent, it is returned without touching
        // PackageManager.
        if (userAgent != null) {
            return userAgent;
        }
        try {
            PackageManager manager = SdkConfig.getInstance().getContext().getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(SdkConfig.getInstance().getContext().getPackageName(), 0);
            StringBuilder userAgentString = new StringBuilder(SdkConfig.getInstance().getContext().getPackageName());

            if (packageInfo != null) {
                // The version follows the package name with no separator; e.g. package pkg,
                // version 1.2 and an empty brand give pkg1.2_other.
                userAgentString.append(packageInfo.versionName);
            }
            String deviceBrandName = Build.BRAND;
            userAgentString.append("_").append(TextUtils.isEmpty(deviceBrandName) ? "other" : deviceBrandName);
            setUserAgent(userAgentString.toString());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.verbose(TAG, "getUserAgent() " + e.toString());
            // The cache stays null on this path, so the next call tries again.
            return null;
        }
        return userAgent;
    }

    /**
     * 设置userAgent
     *
     * @param userAgentString userAgent
     */
    public static void setUserAgent(String userAgentString) {
        userAgent = userAgentString;
    }
}

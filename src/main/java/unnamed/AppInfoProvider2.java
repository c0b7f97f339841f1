/*
 * Implements AppInfo: the user agent is the stored context's device ID as a string, the OS version
 * comes from Build.VERSION.RELEASE, and the app version is always "1.0".
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class AppInfoProvider2 implements AppInfo {
    public final Context context;

    public AppInfoProvider2(Context context) {
        this.context = context;
    }

    @Override
    public String getUserAgent() {
        return DeviceIdentifier.getDeviceId(this.context).toString();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getAppVersion() {
        return "1.0";
    }
}

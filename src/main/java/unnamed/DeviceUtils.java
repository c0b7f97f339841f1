/*
 * Reads width and height from the app context's display metrics, or from the system metrics when
 * no app context is set. Each call reads the metrics afresh; nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, from the application's display metrics.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    private static DisplayMetrics metrics() {
        Context context = AppInfoProvider.getApp();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}

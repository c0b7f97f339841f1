/*
 * Reads the trimmed device manufacturer, treating null as empty, and tests it case-insensitively
 * for Samsung.
 */
package unnamed;

import android.os.Build;

public class DeviceInfo2 {
    public static String getManufacturer() {
        return (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).trim();
    }
    public static boolean isSamsung() {
        return getManufacturer().toLowerCase().contains("samsung");
    }
}

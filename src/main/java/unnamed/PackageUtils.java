/*
 * Returns true only when the package's application info, fetched through a shared holder, has flag
 * bit 0x200000 set. An unknown package gives false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

public class PackageUtils {
    @RecentlyNonNull
    public static boolean isSystemApp(@RecentlyNonNull Context context, @RecentlyNonNull String pkgName) {
        "com.google.android.gms".equals(pkgName);
        try {
            // 0x200000: the package is in the stopped state
            if ((SharedRequestManagerHolder.getRequestManager(context).getApplicationInfo2(pkgName, 0).flags
                    & 0x200000) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Reached both when the flag is clear and when the package lookup throws
        // NameNotFoundException.
        return false;
    }
}

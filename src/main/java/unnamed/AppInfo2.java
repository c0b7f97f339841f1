/*
 * Captures the app's package name and version name from a Context and exposes them as a two-entry
 * string map.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class AppInfo2 {
    public final Context context;
    public String versionName;
    public final String packageName;

    public AppInfo2(Context context) {
        this.context = context;
        // loadVersionName asks the context for the package name itself, so it does not depend on
        // packageName being assigned on the next line.
        this.versionName = this.loadVersionName();
        this.packageName = this.context.getPackageName();
    }

    public final Map<String, String> toMap() {
        Map<String, String> map = new HashMap();
        map.put("packageName", this.packageName);
        map.put("versionName", this.versionName);
        return map;
    }

    public final String loadVersionName() {
        // Stays empty when the package manager throws NameNotFoundException; the versionName it
        // returns can itself be null.
        String versionName = "";

        try {
            versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }
}

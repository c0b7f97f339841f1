/*
 * Returns the elapsed-realtime millisecond at which this process started, taking it from the
 * platform on API 24 and up and estimating it otherwise.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.io.File;

public final class BootTimeHelper {

    public static final BootTimeHelper instance = new BootTimeHelper();

    public final long getProcessStartTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.os.Process.getStartElapsedRealtime();
        }
        // Before API 24, estimate the start from the modification time of the process's /proc entry
        int myPid = android.os.Process.myPid();
        File file = new File("/proc/" + myPid + "/comm");
        // Example: elapsedRealtime 500000 and an entry last modified 120000 wall-clock ms ago give
        // 380000.
        return getElapsedRealtime() - (System.currentTimeMillis() - file.lastModified());
    }

    public final long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}

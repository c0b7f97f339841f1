/*
 * Singleton TimeSource that reads wall-clock time from System.currentTimeMillis and time since
 * boot from SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

public class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource instance = new SystemTimeSource();

    @RecentlyNonNull
    public static TimeSource getInstance() {
        return instance;
    }

    @Override // unnamed.TimeSource
    @RecentlyNonNull
    public long currentTimeMillis() {
        // Can jump when the device clock is changed; elapsedRealtime suits measuring intervals.
        return System.currentTimeMillis();
    }

    @Override // unnamed.TimeSource
    @RecentlyNonNull
    public long elapsedRealtime() {
        // Monotonic, and it keeps counting through deep sleep.
        return SystemClock.elapsedRealtime();
    }
}

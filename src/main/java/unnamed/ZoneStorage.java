/*
 * Every read and write goes to the "updatesdk_zone" preferences, fetched anew on each call from
 * the context that SdkConfig holds, so that context must be set before any use. The time and the
 * zone are stored under separate keys and saved with apply, which writes to disk in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account zone last read from the app market and when it was read, kept in the update SDK's
 * preferences so that AccountZoneManager asks again at most once a day.
 */
public class ZoneStorage {
    public static ZoneStorage instance = new ZoneStorage();

    public static ZoneStorage getInstance() {
        return instance;
    }

    public final SharedPreferences prefs() {
        return SdkConfig.getInstance().getContext().getSharedPreferences("updatesdk_zone", Context.MODE_PRIVATE);
    }

    public long getLastQueryTime() {
        // When nothing has been stored this gives 0, which any once-a-day check treats as long
        // past.
        return prefs().getLong("lastQueryTime", 0L);
    }

    public void setLastQueryTime(long time) {
        prefs().edit().putLong("lastQueryTime", time).apply();
    }

    public String getAccountZone() {
        // Null until a zone has been stored.
        return prefs().getString("accountZone", null);
    }

    public void setAccountZone(String zone) {
        prefs().edit().putString("accountZone", zone).apply();
    }
}

/*
 * Works out an account zone string and keeps it with two other zone values on one shared instance.
 * refreshZone fills cachedZone either from ZoneStorage, when the stored query time is under a day
 * old, or from HiAppZoneQueryTask, which reads a content provider and writes the result back to
 * both the instance and ZoneStorage. getZone prefers serviceZone over cachedZone, and
 * isZoneConsistent compares the two. userZone is only stored and returned.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AccountZoneManager {
    public static AccountZoneManager instance = new AccountZoneManager();
    public String serviceZone;
    public String cachedZone;
    public String userZone = null;

    public static AccountZoneManager getInstance() {
        return instance;
    }

    /**
     * cachedZone is cleared first, so when the device is offline it stays null and getZone falls
     * back to serviceZone alone.
     */
    public void refreshZone(Context context) {
        this.cachedZone = null;
        if (!ProxyHelper.isNetworkConnected(context)) {
            return;
        }
        long lastQueryTime = ZoneStorage.getInstance().getLastQueryTime();
        long currentTime = System.currentTimeMillis();
        // 86400000 ms is 24 hours, and the absolute difference also treats a stored time in the
        // future as recent. For example, a query 3,600,000 ms ago reuses the stored zone without
        // touching the provider.
        if (Math.abs(currentTime - lastQueryTime) < 86400000) {
            String zone = ZoneStorage.getInstance().getAccountZone();
            getInstance().setCachedZone(zone);
            StringBuilder sb = new StringBuilder();
            sb.append("less than one day from the last query, return accountZone:");
            sb.append(zone);
            return;
        }
        // Each refresh makes a new single-thread executor, so the query never waits behind other
        // AsyncTasks.
        HiAppZoneQueryTask hiAppZoneQueryTask = new HiAppZoneQueryTask();
        hiAppZoneQueryTask.executeOnExecutor(Executors.newSingleThreadExecutor(), new Void[0]);
        try {
            // Blocks the caller for at most one second. On timeout, interruption or a task failure
            // the task is cancelled, and cachedZone keeps whatever the task set before that, often
            // null.
            hiAppZoneQueryTask.get(1000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            hiAppZoneQueryTask.cancel(true);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("init AccountZone error: ");
            sb2.append(e.toString());
        }
    }

    public void setServiceZone(String zone) {
        this.serviceZone = zone;
    }

    public String getUserZone() {
        return this.userZone;
    }

    /**
     * An empty or null serviceZone counts as unset, so cachedZone is returned, and that may be
     * null.
     */
    public String getZone() {
        if (!TextUtils.isEmpty(this.serviceZone)) {
            return this.serviceZone;
        }
        return this.cachedZone;
    }

    public void setCachedZone(String cachedZone) {
        this.cachedZone = cachedZone;
    }

    public void setUserZone(String zone) {
        this.userZone = zone;
    }

    /**
     * A null serviceZone counts as consistent. Otherwise a null cachedZone, for example after an
     * offline refresh, makes the result false.
     */
    public boolean isZoneConsistent() {
        String zone = this.serviceZone;
        if (zone != null) {
            return zone.equals(this.cachedZone);
        }
        return true;
    }

    public static class HiAppZoneQueryTask extends AsyncTask<Void, Void, String> {
        public HiAppZoneQueryTask() {
        }

        @Override // android.os.AsyncTask
        public String doInBackground(Void... params) {
            Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/1");
            Cursor cursor = null;
            String accountZone = null;
            try {
                cursor = SdkConfig.getInstance().getContext().getContentResolver().query(uri, null, null, null, null);
                // Only the first row is read. With no row or a null cursor nothing is cached and
                // the stored query time is left alone, so the next refresh queries again.
                if (cursor != null && cursor.moveToFirst()) {
                    accountZone = cursor.getString(cursor.getColumnIndex("homecountry"));
                    AccountZoneManager.getInstance().setCachedZone(accountZone);
                    // The time is saved only after a successful read, which is what starts the
                    // one-day reuse window checked in refreshZone.
                    ZoneStorage.getInstance().setLastQueryTime(System.currentTimeMillis());
                    ZoneStorage.getInstance().setAccountZone(accountZone);
                    StringBuilder sb = new StringBuilder();
                    sb.append("AccountZoneFromHiApp = ");
                    sb.append(accountZone);
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("close cursor error: ");
                sb.append(e.toString());
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        LogUtils.verbose("ServiceZoneUtil", "cursor Execption");
                    }
                }
            }
            return accountZone;
        }
    }
}

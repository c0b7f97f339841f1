/*
 * sync loads the stored id, or creates and saves one, and caches it in a static field. getOpenUDID
 * returns null until sync has run, which isInitialized reports. All three methods lock the class,
 * so a read waits for a sync in progress.
 */
package com.youzan.mobile.logger.Device;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * The device's OpenUDID: a random 64-bit id, made once and kept in the "openudid_prefs"
 * preferences that OpenUDID_service hands to other apps.
 */
public final class OpenUDID_manager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";
    private static String openUDID;

    private OpenUDID_manager() {
    }

    public static synchronized void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(PREF_KEY, null);
        if (stored == null) {
            // The hex has no leading zeros, so the id can be shorter than 16 characters, while a
            // negative long gives all 16.
            stored = Long.toHexString(new SecureRandom().nextLong());
            prefs.edit().putString(PREF_KEY, stored).apply();
        }
        openUDID = stored;
    }

    public static synchronized boolean isInitialized() {
        return openUDID != null;
    }

    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}

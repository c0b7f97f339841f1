/*
 * Static facade over the Database singleton, so init must be called before database().
 */
package com.youzan.mobile;

import android.content.Context;

import com.youzan.mobile.db.Database;

/**
 * Entry to the local key-value store; init must run before database is used.
 */
public final class DataManager {

    private DataManager() {
    }

    public static void init(Context context) {
        // Called for its side effect of creating the singleton; it passes the application context,
        // and the returned instance is discarded.
        Database.getInstance(context.getApplicationContext());
    }

    public static Database database() {
        return Database.get();
    }
}

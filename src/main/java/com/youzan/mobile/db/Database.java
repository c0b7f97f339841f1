/*
 * Key-value store over the CLUSTER table that keeps every value as text. The private constructor
 * opens or creates the cluster-db file, builds a DaoMaster and a session, and keeps that session's
 * ClusterDao. getInstance, init and get share one static instance. Typed getters read the text
 * through getString and parse it, and fall back to the default when the key is absent or empty or
 * the text cannot be parsed. Typed putters store String.valueOf of the value.
 */
package com.youzan.mobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.youzan.mobile.tools.ClusterException;

import java.util.List;

public class Database {
    private static final String TAG = "Database";
    private static Database instance;
    private SQLiteDatabase db;
    private ClusterDao mClusterDao;

    private Database(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                context, "cluster-db", null);
        db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mClusterDao = daoSession.getClusterDao();
    }

    /**
     * Returns null until getInstance or init has run.
     */
    public static Database get() {
        return instance;
    }

    public static Database getInstance(Context context) {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    instance = new Database(context);
                }
            }
        }
        return instance;
    }

    /**
     * Unlike getInstance, this always builds a new instance and replaces any existing one, opening
     * the database again.
     */
    public static void init(Context context) {
        instance = new Database(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            String valueStr = getString(key, "");
            if (!TextUtils.isEmpty(valueStr)) {
                // parseBoolean gives true only for "true" in any case. Any other non-empty text
                // gives false, not the default.
                return Boolean.parseBoolean(valueStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        try {
            String valueStr = getString(key, "");
            if (!TextUtils.isEmpty(valueStr)) {
                return Float.parseFloat(valueStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        try {
            String valueStr = getString(key, "");
            if (!TextUtils.isEmpty(valueStr)) {
                // For example, a stored "12" gives 12, while "12.5" throws NumberFormatException
                // and the default is returned.
                return Integer.parseInt(valueStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        try {
            String valueStr = getString(key, "");
            if (!TextUtils.isEmpty(valueStr)) {
                return Long.parseLong(valueStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        // Key is the primary key, so at most one row matches. An empty stored value is treated as
        // missing.
        List<Cluster> clusters = mClusterDao.queryBuilder()
                .where(ClusterDao.Properties.Key.eq(key)).list();
        if (clusters.size() > 0) {
            String value = clusters.get(0).getValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }

    public Database putBoolean(String key, boolean value) throws
            ClusterException {
        // insertOrReplace overwrites the row of an existing key, so a put on a key that is already
        // present replaces its value.
        mClusterDao.insertOrReplace(new Cluster(key, String.valueOf(value)));
        return this;
    }

    public Database putClusterInTx(Cluster... clusters) {
        // All rows go in one transaction, so either all of them are written or none are.
        mClusterDao.insertOrReplaceInTx(clusters);
        return this;
    }

    public Database putFloat(String key, float value) throws ClusterException {
        mClusterDao.insertOrReplace(new Cluster(key, String.valueOf(value)));
        return this;
    }

    public Database putInt(String key, int value) throws ClusterException {
        mClusterDao.insertOrReplace(new Cluster(key, String.valueOf(value)));
        return this;
    }

    public Database putLong(String key, long value) throws ClusterException {
        mClusterDao.insertOrReplace(new Cluster(key, String.valueOf(value)));
        return this;
    }

    public Database putString(String key, String value) throws
            ClusterException {
        long index = mClusterDao.insertOrReplace(new Cluster(key, value));
        // A negative result from insertOrReplace is treated as a failed write.
        if (index < 0) {
            throw new ClusterException("database insert fail");
        }
        return this;
    }

    public boolean remove(String key) throws ClusterException {
        // Deletes through SQLite directly rather than through the DAO. It returns true only when
        // at least one row was removed.
        long index = db.delete(mClusterDao.getTablename(), "key = ?", new String[]{key});
        return index > 0;
    }

    public Database runInTx(Runnable runnable) {
        // Runs the runnable in one transaction on the DAO's session, so puts made inside it commit
        // together.
        mClusterDao.getSession().runInTx(runnable);
        return this;
    }
}

/*
 * Exposes TrackDataDBHelper's events table through a ContentProvider addressed by the host
 * package's authority. onCreate registers every path code and opens the helper. Insert, query and
 * delete act only on the EVENTS code; any other matched code falls through and returns a default.
 * An exception from SQLite inside those operations sets isDBWritable to false, and from then on
 * every insert, query and delete returns at once for the rest of this instance's life. update
 * always reports zero rows, and getType returns null.
 */
package com.youzan.mobile.growinganalytics.data

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.youzan.mobile.growinganalytics.TrackLog

class TrackDataContentProvider : ContentProvider() {

    private var contentResolver: ContentResolver? = null
    private lateinit var dbHelper: TrackDataDBHelper
    /**
     * This flag only ever goes from true to false. Once a database call has thrown, it guards
     * reads and deletes as well as writes.
     */
    private var isDBWritable = true

    companion object {
        /**
         * The UriMatcher lives in the companion, so it is shared by all provider instances in the
         * process, and each onCreate adds the same paths to it again.
         */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        private const val FLAG_UPDATE_ZERO_COLUMN = 0
        private const val EVENT_LOG = 10

        // constants
        private const val EVENTS = 1
        private const val APP_START = 2
        private const val APP_START_TIME = 3
        private const val APP_END_STATE = 4
        private const val APP_END_DATA = 5
        private const val APP_PAUSED_TIME = 6
        private const val SESSION_INTERVAL_TIME = 7
        private const val LOGIN_ID = 8
        private const val SHOP_ID = 9
    }

    /**
     * Returns the number of rows removed. It returns 0 when the database is disabled, the URI is
     * not EVENTS, or the delete throws. A null selection removes every row in the table.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        if (!isDBWritable) {
            return 0
        }

        var count = 0

        try {
            val match = uriMatcher.match(uri)
            when (match) {
                EVENTS -> try {
                    count = dbHelper.writableDatabase.delete(DBParams.TABLE_EVENTS, selection, args)
                } catch (e: Exception) {
                    TrackLog.e("[DB] delete data exception ${e.message}")
                    TrackLog.printStackTrace(e)

                    // Any failure disables later operations, so a broken database is not retried
                    // on every call.
                    isDBWritable = false
                }
            }
        } catch (e: Exception) {
            TrackLog.e("[DB] delete data exception ${e.message}")
            TrackLog.printStackTrace(e)
        }
        return count
    }

    /**
     * When nothing is inserted, the incoming URI is returned unchanged. On success the new row id
     * is appended, for example .../events/42. SQLiteDatabase.insert returns -1 on failure without
     * throwing, which gives .../events/-1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        var insertUri: Uri? = uri
        if (!isDBWritable || values == null || values.size() == 0) {
            return insertUri
        }

        try {
            when (uriMatcher.match(uri)) {
                // Both columns are required because the table declares data and created_at NOT
                // NULL. Values missing either one are skipped silently.
                EVENTS -> if (values.containsKey(DBParams.COLUMN_DATA) && values.containsKey(DBParams.COLUMN_CREATED_AT)) {
                    try {
                        val rowId = dbHelper.writableDatabase.insert(DBParams.TABLE_EVENTS, DBParams.COLUMN_ID, values)
                        TrackLog.d("[DB] insert a event")
                        // 在allUri的后面插入ID, 构成一个新的Uri, 并返回
                        insertUri = ContentUris.withAppendedId(uri, rowId)
                    } catch (e: Exception) {
                        isDBWritable = false
                        TrackLog.printStackTrace(e)
                    }
                }
            }
        } catch (e: Exception) {
            TrackLog.printStackTrace(e)
        }
        return insertUri
    }

    // ContentProvider在创建的时候被调用
    override fun onCreate(): Boolean {
        TrackLog.d("TrackDataContentProvider onCreate")
        val context = context
        context?.let {
            // This authority must match the one DBParams uses for its URIs, or no request will
            // match.
            val url = it.applicationContext.packageName + ".TrackDataContentProvider"
            uriMatcher.run {
                addURI(url, DBParams.C_EVENT, EVENTS)
                addURI(url, DBParams.C_APP_START, APP_START)
                addURI(url, DBParams.C_APP_START_TIME, APP_START_TIME)
                addURI(url, DBParams.C_APP_END_STATE, APP_END_STATE)
                addURI(url, DBParams.C_APP_END_DATA, APP_END_DATA)
                addURI(url, DBParams.C_APP_PAUSED_TIME, APP_PAUSED_TIME)
                addURI(url, DBParams.C_SESSION_INTERVAL_TIME, SESSION_INTERVAL_TIME)
                addURI(url, DBParams.C_LOGIN_ID, LOGIN_ID)
                addURI(url, DBParams.C_SHOP_ID, SHOP_ID)
                addURI(url, DBParams.C_EVENT_LOG, EVENT_LOG)
            }
            contentResolver = it.contentResolver
            // When context is null, dbHelper stays uninitialized and every later operation throws.
            // Those calls are caught and disable the provider.
            dbHelper = TrackDataDBHelper(it)
        }
        // Returns true even when context was null and nothing was set up.
        return true
    }

    /**
     * The cursor is handed back open, and the caller must close it. It is null when the provider
     * is disabled, the URI does not match, or the query fails.
     */
    @SuppressLint("Recycle")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? {
        var cursor: Cursor? = null
        if (!isDBWritable) {
            return cursor
        }
        try {
            when (uriMatcher.match(uri)) {
                EVENTS -> try {
                    cursor = dbHelper.readableDatabase.query(DBParams.TABLE_EVENTS, projection, selection, args, null, null, sortOrder)
                } catch (e: Exception) {
                    isDBWritable = false
                    TrackLog.printStackTrace(e)
                }
            }
        } catch (e: Exception) {
            TrackLog.printStackTrace(e)
        }
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Updates are not supported, so no row is ever changed.
        return FLAG_UPDATE_ZERO_COLUMN
    }
}

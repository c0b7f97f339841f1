/*
 * Stores analytics events as JSON rows through a ContentResolver on the event URI and reads them
 * back in batches for upload. insertEvent writes one row, first trimming the oldest rows when the
 * database file is too large, and returns the row count. generateData walks rows oldest first,
 * packs them into JSON array strings bounded by a length, and hands each batch with its last row
 * id to a callback; that id suits cleanEventsById, which deletes up to it. The remaining store
 * operations do nothing.
 */
package com.youzan.mobile.growinganalytics.data

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.youzan.mobile.growinganalytics.SingletonHolder
import com.youzan.mobile.growinganalytics.TrackLog
import com.youzan.mobile.growinganalytics.entity.Event
import kotlin.math.max

internal class TrackDataDBStore private constructor(ctx: Context) : ITrackDataStore {

    /**
     * Size limit in bytes that belowMemThreshold compares against the database file length.
     */
    private val maxCacheSize = 32 * 1024 * 1024L // 32M

    private val context = ctx

    private val dbParams = DBParams.getInstance(ctx.applicationContext.packageName)

    private val contentResolver: ContentResolver = ctx.contentResolver

    /**
     * Used only for size checks; rows are read and written through contentResolver.
     */
    private val dbFile = ctx.getDatabasePath("zan_analytics_db")

    @SuppressLint("UsableSpace")
    private fun belowMemThreshold(): Boolean {
        // True only when the file's length exceeds both the usable space and 32 MiB; a 40 MiB file
        // with 10 MiB usable gives max 32 MiB, so true, while 1 GiB usable gives false.
        return dbFile.exists() && max(dbFile.usableSpace, maxCacheSize) < dbFile.length()
    }

    @SuppressLint("Recycle")
    override fun cleanEventsById(id: Long): Int {
        var cursor: Cursor? = null
        try {
            // Deletes every row with _id up to and including id, then queries all remaining rows
            // only to count them; an exception leaves cursor null, so the result is -1.
            contentResolver.delete(dbParams.eventUri, "_id <= ?", arrayOf(id.toString()))
            cursor = contentResolver.query(dbParams.eventUri, null, null, null, null)
        } catch (e: Exception) {
        }

        return cursor?.use {
            val count = it.count
            TrackLog.d("[DB] clean data by id <= $id, $count events in queue")
            count
        } ?: -1
    }

    override fun cleanEventsByTime(time: Long) {
        // nothing to do
    }

    override fun cleanEvents() {
        // nothing to do
    }

    override fun insertEventLog(event: Event): Int {
        // nothing to do
        return -1
    }

    override fun cleanEventLog() {
        // nothing to do
    }

    override fun cleanAllData() {
        // nothing to do
    }

    @SuppressLint("Recycle")
    override fun insertEvent(event: Event?): Int {
        if (event != null) {
            var cursor: Cursor? = null
            try {
                if (belowMemThreshold()) {
                    // Elvis binds tighter than <=, so this reads (result ?: 0) <= 0: it deletes up
                    // to the id of the 100th oldest row, and returns -2 without inserting when no
                    // id was found, the clean failed (-1), or no rows remain (0).
                    if (queryLastIdWithLimit("events", 100)?.let { cleanEventsById(it) }
                                    ?: 0 <= 0) {
                        return -2
                    }
                }
                val cv = ContentValues()
                cv.put("data", event.toJson().toString())
                cv.put("created_at", System.currentTimeMillis())
                contentResolver.insert(dbParams.eventUri, cv)
                // Re-queries every row so the returned value is the store's total count; a failed
                // insert or query falls through to -1.
                cursor = contentResolver.query(dbParams.eventUri, null, null, null, null)
            } catch (e: Exception) {
                TrackLog.printStackTrace(e)
            }
            cursor?.use {
                val count = it.count
                TrackLog.d("[DB] insert new data, $count events in store")
                return count
            }
        }
        return -1
    }

    @SuppressLint("Recycle")
    fun queryLastIdWithLimit(tableName: String, limit: Int): Long? {
        var cursor: Cursor? = null
        try {
            // The LIMIT is appended to the sort order, so at most limit rows, oldest first, come
            // back; tableName does not take part in the query.
            cursor = contentResolver.query(
                dbParams.eventUri,
                null,
                null,
                null,
                "created_at ASC LIMIT $limit"
            )
        } catch (e: Exception) {
        }

        return cursor?.use {
            // Moves to the newest of those rows, so its _id bounds the oldest-limit block.
            it.moveToLast()
            it.getLong(it.getColumnIndex("_id"))
        }
    }

    @SuppressLint("Recycle")
    fun generateData(
        tableName: String,
        limit: Int,
        maxLength: Long,
        callback: (lastId: Long, data: String) -> Int
    ) {
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                dbParams.eventUri, null, null, null,
                "created_at ASC LIMIT $limit"
            )
        } catch (e: Exception) {
        }

        cursor?.use {
            val idColumn = it.getColumnIndex("_id")
            val dataColumn = it.getColumnIndex("data")
            var builder = StringBuilder()
            // json array length
            var precount = 0L
            // id of the last row read
            var lastId = 0L
            // precount holds item lengths plus one comma each, without brackets. With maxLength 10
            // and items of length 4: the first row gives "[a" and precount 5; the second gives
            // 5+4+2=11 >= 10, so "[a]" is sent with the first row's id and "[b" starts with
            // precount 5.
            while (it.moveToNext()) {
                val itemData = it.getString(dataColumn)
                if (builder.isNotEmpty() && precount + itemData.length + 2 >= maxLength) {
                    builder.append("]")
                    TrackLog.d(
                        "[DATA_GEN] data length=$precount lastId=$lastId large than threshold"
                    )
                    // too long, send before
                    if (-1 == callback(lastId, builder.toString())) {
                        // if a request error, break it
                        TrackLog.d(
                            "[DATA_GEN] request error, post task interrupt"
                        )
                        break
                    } else {
                        builder = StringBuilder("[")
                        builder.append(itemData)
                        // if end, send it before exit
                        if (it.isLast) {
                            lastId = it.getLong(idColumn)
                            builder.append("]")
                            if (-1 == callback(lastId, builder.toString())) {
                                TrackLog.d(
                                    "[DATA_GEN] request error, post task interrupt"
                                )
                                break
                            }
                        } else {
                            // Restarts the count with only the item just placed in the fresh
                            // batch.
                            precount = itemData.length + 1L
                        }
                    }
                } else {
                    if (builder.isNotEmpty()) {
                        builder.append(",")
                    } else {
                        builder.append("[")
                    }
                    // end of data, send it before exit
                    if (it.isLast) {
                        lastId = it.getLong(idColumn)
                        builder.append(itemData)
                        builder.append("]")
                        TrackLog.d(
                            "[DATA_GEN] data length=$precount lastId=$lastId at cursor last"
                        )
                        if (-1 == callback(lastId, builder.toString())) {
                            TrackLog.d(
                                "[DATA_GEN] request error, post task interrupt"
                            )
                            break
                        }
                    } else {
                        builder.append(itemData)
                        precount += itemData.length + 1
                    }
                }
                // Recorded after the row is appended, so at the next flush lastId names the last
                // row already inside the sent batch.
                lastId = it.getLong(idColumn)
            }
        }
    }

    /**
     * The companion builds instances from a Context through SingletonHolder, since the constructor
     * is private.
     */
    companion object : SingletonHolder<TrackDataDBStore, Context>({ TrackDataDBStore(it) })
}

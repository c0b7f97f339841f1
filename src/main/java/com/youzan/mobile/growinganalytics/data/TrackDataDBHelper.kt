/*
 * Opens the zan_analytics_db SQLite database through Anko's ManagedSQLiteOpenHelper and defines
 * its single events table. onCreate builds the table on the first open. onUpgrade drops and
 * rebuilds the table on any version change, so stored events are discarded whenever DB_VERSION
 * rises.
 */
package com.youzan.mobile.growinganalytics.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.youzan.mobile.growinganalytics.TrackLog
import org.jetbrains.anko.db.AUTOINCREMENT
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.NOT_NULL
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable

class TrackDataDBHelper(ctx: Context) : ManagedSQLiteOpenHelper(ctx, DBParams.DB_NAME, null, DBParams.DB_VERSION) {
    private fun createTable(database: SQLiteDatabase) {
        // The ifNotExists flag is true, so a repeated call is harmless. The _id column
        // autoincrements, and data (text) and created_at (integer) are both NOT NULL, which the
        // provider's insert checks before writing.
        database.createTable(DBParams.TABLE_EVENTS, true,
                DBParams.COLUMN_ID to INTEGER + PRIMARY_KEY + AUTOINCREMENT,
                DBParams.COLUMN_DATA to TEXT + NOT_NULL,
                DBParams.COLUMN_CREATED_AT to INTEGER + NOT_NULL)
    }

    override fun onCreate(database: SQLiteDatabase?) {
        database?.run {
            TrackLog.d("[DBHelper] create table events")
            // create table events
            createTable(this)
        }
    }

    /**
     * oldVersion and newVersion are not examined. Going from version 4 to 5, or across any other
     * gap, loses every row rather than migrating it.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        database?.run {
            TrackLog.d("[DBHelper] upgrade table events")
            // drop the events table
            dropTable(DBParams.TABLE_EVENTS, true)
            // re-create
            createTable(this)
        }
    }
}

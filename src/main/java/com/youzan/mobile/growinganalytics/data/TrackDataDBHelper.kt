package com.youzan.mobile.growinganalytics.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.youzan.mobile.growinganalytics.TrackLog
import unnamed.AUTOINCREMENT
import unnamed.INTEGER
import unnamed.NOT_NULL
import unnamed.PRIMARY_KEY
import unnamed.SqliteDataBaseHelper
import unnamed.TEXT
import unnamed.createTable
import unnamed.dropTable

class TrackDataDBHelper(ctx: Context) : SqliteDataBaseHelper(ctx, DBParams.DB_NAME, null, DBParams.DB_VERSION) {
    /**
     * The first argument true is passed to createTable for the events table.
     */
    private fun createTable(database: SQLiteDatabase) {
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
     * Any version change discards all stored events rather than migrating them.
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

/*
 * Holds the database name, version, table and column names, and the path segments shared by the
 * content provider and its clients. It also builds the content URIs for the host app's package.
 */
package com.youzan.mobile.growinganalytics.data

import android.net.Uri

class DBParams private constructor(packageName: String) {

    companion object {

        /**
         * Raising this value makes TrackDataDBHelper.onUpgrade drop and rebuild the events table,
         * which discards every stored event.
         */
        const val DB_VERSION = 5
        const val DB_NAME = "zan_analytics_db"

        const val TABLE_EVENTS = "events"

        const val COLUMN_ID = "_id"
        const val COLUMN_DATA = "data"
        const val COLUMN_CREATED_AT = "created_at"

        /**
         * These path segments are registered with the provider's UriMatcher and are also the path
         * tails of the URIs below. Renaming one on only one side stops it from matching.
         */
        const val C_EVENT = "events"
        const val C_EVENT_LOG = "event_log"
        const val C_APP_START = "app_start"
        const val C_APP_START_TIME = "app_start_time"
        const val C_APP_END_DATA = "app_end_data"
        const val C_APP_PAUSED_TIME = "app_paused_time"
        const val C_APP_END_STATE = "app_end_state"
        const val C_SESSION_INTERVAL_TIME = "app_session_interval_time"
        const val C_LOGIN_ID = "app_login_id"
        const val C_SHOP_ID = "app_shop_id"

        // db
        const val DB_UPDATE_ERROR = -1
        const val DB_OUT_OF_MEMORY_ERROR = -2

        private var instance: DBParams? = null

        /**
         * The first packageName wins. Later calls return the cached instance and ignore their
         * argument, so every URI keeps the first package's authority.
         */
        @Synchronized
        fun getInstance(packageName: String): DBParams {
            if (instance == null) {
                instance = DBParams(packageName)
            }
            return instance!!
        }
    }

    /**
     * The authority "<package>.TrackDataContentProvider" must equal the one the provider registers
     * in onCreate. Of these paths, only events is acted on by the provider's insert, query and
     * delete.
     */
    internal val eventUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/events")
    val appStartUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_start")
    internal val appStartTimeUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_start_time")
    internal val appPausedUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_paused_time")
    internal val appEndStateUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_end_state")
    internal val appEndDataUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_end_data")
    val sessionTimeUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_session_interval_time")
    internal val loginIdUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_login_id")
    private val shopIdUri: Uri = Uri.parse("content://$packageName.TrackDataContentProvider/app_shop_id")
}

/*
 * Declares the event storage contract: inserting events and event logs, and clearing events all at
 * once, by time or by id. It can also clear the logs or all data.
 */
package com.youzan.mobile.growinganalytics.data

import com.youzan.mobile.growinganalytics.entity.Event

interface ITrackDataStore {

    fun insertEvent(event: Event?): Int

    fun insertEventLog(event: Event): Int

    fun cleanEvents()

    fun cleanEventsByTime(time: Long)

    fun cleanEventsById(id: Long): Int

    fun cleanEventLog()

    fun cleanAllData()
}

/*
 * Room database for the single skylog table, schema version 1, which hands out its DAO.
 */
package com.zendador.log.mobile.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MobileSkylogBean::class], exportSchema = false, version = 1)
abstract class AppDatabase : RoomDatabase() {
  abstract fun skylogDao(): MobileSkylogDao
}

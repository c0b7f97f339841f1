/*
 * Room access to the skylog table: insert one row, read every row back, or delete a batch.
 */
package com.zendador.log.mobile.db

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Keep
@Dao
interface MobileSkylogDao {
  @Insert
  fun insert(log: MobileSkylogBean): Long

  @Query("SELECT * FROM skylog")
  fun loadAll(): List<MobileSkylogBean>

  /**
   * Rows are matched by primary key, so these beans must keep the ids they were loaded with.
   */
  @Delete
  fun delete(logs: List<MobileSkylogBean>)
}

/*
 * Keeps one process-wide UserFactory for the registered adminId and kdtId pair. It holds that pair
 * and a Room database named from it. register builds a new instance and database unless the
 * current one has the same pair. get returns null until register has run.
 */
package com.youzan.mobile.zanim

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Room
import com.youzan.mobile.zanim.ext.assertTrue

class UserFactory private constructor() {
  lateinit var adminId: String
    private set
  private lateinit var kdtId: String
  lateinit var zanIMDB: ZanIMDB
    private set
  @VisibleForTesting
  internal var sRegistered: Boolean = false

  fun setInstance(sInstance: UserFactory) {
    // The receiving instance must not be registered yet, so register calls this before setting
    // sRegistered.
    assertTrue(!sRegistered)
    Companion.sInstance = sInstance
  }

  companion object {

    @JvmStatic
    fun get(): UserFactory? {
      return sInstance
    }

    @JvmStatic
    fun register(context: Context, adminId: String, kdtId: String) {
      // Same adminId and kdtId keeps the existing instance and database; a different pair builds a new
      // instance.
      if (sInstance != null && sInstance!!.kdtId == kdtId && sInstance!!.adminId == adminId) {
        return
      }
      with(UserFactory()) {
        setInstance(this)
        sRegistered = true
        this.adminId = adminId
        this.kdtId = kdtId
        // Example: adminId 12 with kdtId 34 opens zanim_db_12_34, so each pair gets its own
        // database file.
        zanIMDB = Room.databaseBuilder(
            context,
            ZanIMDB::class.java, "zanim_db_" + adminId + "_" + kdtId
        ).build()
      }
    }

    @Volatile
    private var sInstance: UserFactory? = null
  }

}

/*
 * Saves one config string under a fixed key in DataManager's database and reads it back.
 */
package com.youzan.mobile.config.backup

import com.youzan.mobile.DataManager
import com.youzan.mobile.tools.ClusterException

class BackupSolution {
    companion object {

        val PREF_KEY_CONFIG_DATA = "apolloconfigcenter.backup.data"

        fun backup(str: String) {
            // Only ClusterException is caught here; any other exception reaches the caller.
            try {
                DataManager.database().putString(PREF_KEY_CONFIG_DATA, str)
            } catch (e: ClusterException) {
                e.printStackTrace()
            }
        }

        fun configuration(): String? {
            // Passes null as the default value for the lookup.
            return DataManager.database().getString(PREF_KEY_CONFIG_DATA, null)
        }
    }

}

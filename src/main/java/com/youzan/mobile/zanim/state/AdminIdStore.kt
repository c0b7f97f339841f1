package com.youzan.mobile.zanim.state

/**
 * The ids of the signed-in admin and shop, taken from the IM auth reply (admin_id, kdt_id).
 */
object AdminIdStore {
    @JvmStatic
    var adminId: String? = null

    @JvmStatic
    var kdtId: String? = null
}

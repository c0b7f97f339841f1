/*
 * Data holder for one commission row; liveBrandCommissionDesc has no default and must be passed.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class CommissionItem (
    var desc: String? = null,
    var time: String? = null,
    var commissionPrefix: String? = null,
    var commission: Long = 0,
    var liveBrandCommissionDesc: String?
)

/*
 * Summarizes sales and commission income, each with its own target key and action id; the first
 * five fields have no defaults.
 */
package com.zendador.max.homepage.store.bean

import androidx.annotation.Keep

@Keep
data class StoreSale(
    var title: String?,
    var shopSaleUnit: String?,
    var shopIncomeUnit: String?,
    var totalSale: String?,
    var commissionIncome: String?,
    var saleTargetKey: String? = "",
    var saleActionId: String? = "",
    var incomeTargetKey: String? = "",
    var incomeActionId: String? = "",
)

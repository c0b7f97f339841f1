/*
 * Top-level store data: shop name, background, recent StoreSale records and StoreMainObj sections,
 * all defaulting to null.
 */
package com.zendador.max.homepage.store.bean

import androidx.annotation.Keep

@Keep
data class StoreObj(
    var shopName: String? = null,
    var shopBackground: String? = null,
    var shopRecent: MutableList<StoreSale>? = null,
    var shopItemController: MutableList<StoreMainObj>? = null,
)

/*
 * Event with an untyped payload; GoodsAllGoodsAddActivity subscribes to refresh tab titles.
 */
package com.zendador.max.goods.manager.data.event

import androidx.annotation.Keep

@Keep
data class UpdateAllGoodsNumEvent(val any: Any)

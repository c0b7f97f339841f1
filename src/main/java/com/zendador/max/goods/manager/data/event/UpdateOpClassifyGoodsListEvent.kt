/*
 * Event with an untyped payload; EventBus subscribers match on its class.
 */
package com.zendador.max.goods.manager.data.event

import androidx.annotation.Keep

@Keep
data class UpdateOpClassifyGoodsListEvent(val any: Any)

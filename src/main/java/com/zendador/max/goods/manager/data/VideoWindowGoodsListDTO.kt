package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

/**
 * description:视频橱窗商品列表
 */
@Keep
data class VideoWindowGoodsListDTO(
    val itemData: VideoWindowGoodsInfoDTO?, val progress: PromotionItemAsyncResult?
)

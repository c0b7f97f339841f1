/*
 * Carries optional dialog text: a title, a body and two button labels.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopCertDialog(
    val title:String? = null,
    val content:String? = null,
    val positiveBtn:String? = null,
    val negativeBtn:String? = null
) {
}

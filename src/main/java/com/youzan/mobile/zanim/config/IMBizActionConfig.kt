/*
 * Contract the host implements to open order detail, goods detail and order return screens from a
 * Context.
 */
package com.youzan.mobile.zanim.config

import android.content.Context

interface IMBizActionConfig {

    fun goOrderDetail(context: Context, orderNo: String)

    fun goGoodsDetail(context: Context, goodsNo: String)

    fun goOrderReturn(context: Context, orderNo: String?, salesOwnerType: String?)

}

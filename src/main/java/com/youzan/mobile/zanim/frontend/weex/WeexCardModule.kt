/*
 * Provides two methods that Weex card scripts call on the UI thread when a cell is tapped. A
 * cash-payment tap reads the order number and shop ids from the event object. It shows a toast and
 * stops when neither id matches the logged-in shop, unless the side-C check returns true.
 * Otherwise it opens the transfer-detail Weex page. A recommend tap records an analytics event and
 * then opens the goods link in an activity that can view it. Both methods take their context from
 * mWXSDKInstance.
 */
package com.youzan.mobile.zanim.frontend.weex

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import androidx.annotation.Keep

import com.taobao.weex.annotation.JSMethod
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.goAssetsWeexPage
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanlog.Log
import com.youzan.weex.extend.module.ZWXModule

import unnamed.JsonValue

class WeexCardModule : ZWXModule() {

    private val TAG = WeexCardModule::class.java.simpleName

    @JSMethod(uiThread = true)
    @Keep
    fun cashPaymentCellClick(ee: JsonValue?) {
        // When ee is null, all three ids are null.
        val orderNo = ee?.getString("transfer_order_no")
        val rootKdtId = ee?.getString("root_kdt_id")
        val onlineKdtId = ee?.getString("kdt_id")
        val currentKdtId = AdminIdStore.kdtId
        Log.d("WeexCardModule", "orderNo: $orderNo， rootKdtId：$rootKdtId, onlineKdtId: $onlineKdtId, currentKdtId：$currentKdtId")

        // 两个kdtId都和当前登录的kdtId不是同一个时说明不是店铺内打款，不支持打款详情查询
        if (!TextUtils.equals(rootKdtId, currentKdtId) && !TextUtils.equals(onlineKdtId, currentKdtId) && !Factory.get().getAPI().fromSideC()) {
            Log.d("WeexCardModule", "rootKdtId != currentKdtId && onlineKdtId != currentKdtId")
            Toast.makeText(mWXSDKInstance.context, "非当前店铺打款操作，不可查看打款详情", Toast.LENGTH_SHORT).show()
            return
        }
        // The shop check runs first, so an order from another shop shows the toast even when its
        // order number is missing.
        if (orderNo.isNullOrEmpty()) {
            Log.e("WeexCardModule", "orderNo is empty, orderNo: $orderNo")
            return
        }
        val context = mWXSDKInstance.context
        val micro_transfer_detail = "https://weex.cards.example/weex/assets-phone-weex/micro-transfer-detail.html"
        // The page gets onlineKdtId, not rootKdtId, even when only the root id matched the current
        // shop.
        goAssetsWeexPage(
                context,
                micro_transfer_detail,
                orderNo,
                onlineKdtId
        )
    }

    @JSMethod(uiThread = true)
    @Keep
    fun recommendWeexCellClick(ee: JsonValue?) {
        val goodsUrl = ee?.getString("link")
        if (goodsUrl.isNullOrEmpty()) {
            Log.e("WeexCardModule", "goods detail link is empty, link: $goodsUrl")
            return
        }
        // The click is tracked before checking whether any activity can handle the link.
        mWXSDKInstance.context.imAnalysisTrack(Analysis.ZIM_RECOMMENDCOUPON_CLICK)
        // When checkActivityAvailable gives null, nothing is started and no message is shown.
        checkActivityAvailable(
            Intent(Intent.ACTION_VIEW, Uri.parse(goodsUrl)),
            mWXSDKInstance.context
        )?.let {
            mWXSDKInstance.context.startActivity(it)
        }
    }
}

/*
 * Gson-mapped goods line of an order. Its sku field holds a JSON array that the specification
 * property parses into GoodsSpecification entries and joins into one string.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.Factory

@Keep
data class GoodsItem(
        @SerializedName("goods_name")
        val goodsName: String?,
        @SerializedName("goods_image_url")
        val goodsImage: String?,
        @SerializedName("item_id")
        val itemId: String?,
        @SerializedName("real_pay")
        val realPay: Double?,
        @SerializedName("origin_unit_price")
        val originUnitPrice: Double,
        @SerializedName("unit_price")
        val unitPrice: String?,
        @SerializedName("num")
        val num: Int,
        @SerializedName("goods_sku")
        val goodsSku: String?,
        @SerializedName("is_free_postage")
        val isFreePostage: Boolean
){
    /**
     * This is recomputed on every read, so the sku JSON is parsed again each time it is accessed.
     */
    val specification:String get() {
        // A null or empty sku gives an empty string without calling Gson.
        if (TextUtils.isEmpty(goodsSku)) return ""
        // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson builds
        // GoodsSpecification objects instead of maps.
        val specList = Factory.get().gson.fromJson<List<GoodsSpecification>>(goodsSku!!,
                object : TypeToken<List<GoodsSpecification>>() {}.type)
        // joinToString uses its default ", " separator, so values M and Red give "M, Red". A null
        // value is written as the text "null".
        return specList.joinToString { it.value.toString() }
    }
}

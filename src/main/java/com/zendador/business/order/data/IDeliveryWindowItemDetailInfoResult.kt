/*
 * Holds one delivery-window item's shipping, logistics, after-sales and user-selection fields, and
 * lets it travel between Android components as a Parcel. writeToParcel writes every field in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order. The two
 * lists must stay aligned field for field. Numeric fields default to -1 and skuId defaults to 0
 * when no value is supplied.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IDeliveryWindowItemDetailInfoResult(
    val distCompanyName: String? = null,
    val distId: String? = null,
    // 运单号
    val expressNo: String? = null,
    val goodsId: Long = -1L,
    // 商品的数量
    val num: Int = -1,
    val otherNum: Int = -1,
    // 配送类型
    val deliveryType: Int = -1,
    // 物流状态描述
    val distStatusDesc: String? = null,
    val allowCheck: Boolean = false,
    // 商品的url
    val url: String? = null,
    // 商品的Image
    val imgUrl: String? = null,
    // 这个是商品的ID
    val itemId: String? = null,
    // 售后状态
    val refundStatusCode: String? = null,
    // 物流状态
    val distStatus: Int = -1,
    val name: String? = null,
    val distCompanyId: Int = -1,
    val category: String? = null,
    val skuId: Long = 0L,
    val skuInfo: String? = null,
    // 配送状态
    val deliveryStatus: Int = -1,
    val deliveryStatusDesc: String? = null,
    // 用户是否选择
    var isChecked: Boolean = false,
) : Parcelable {

    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, or
     * later reads pick up the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distCompanyName)
        parcel.writeString(distId)
        parcel.writeString(expressNo)
        parcel.writeLong(goodsId)
        parcel.writeInt(num)
        parcel.writeInt(otherNum)
        parcel.writeInt(deliveryType)
        parcel.writeString(distStatusDesc)
        // Booleans go out as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (allowCheck) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(imgUrl)
        parcel.writeString(itemId)
        parcel.writeString(refundStatusCode)
        parcel.writeInt(distStatus)
        parcel.writeString(name)
        parcel.writeInt(distCompanyId)
        parcel.writeString(category)
        parcel.writeLong(skuId)
        parcel.writeString(skuInfo)
        parcel.writeInt(deliveryStatus)
        parcel.writeString(deliveryStatusDesc)
        // isChecked is a var, so the value parceled is whatever selection the item holds at the
        // moment of writing.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<IDeliveryWindowItemDetailInfoResult> {
        override fun createFromParcel(parcel: Parcel): IDeliveryWindowItemDetailInfoResult {
            return IDeliveryWindowItemDetailInfoResult(
                distCompanyName = parcel.readString(),
                distId = parcel.readString(),
                expressNo = parcel.readString(),
                goodsId = parcel.readLong(),
                num = parcel.readInt(),
                otherNum = parcel.readInt(),
                deliveryType = parcel.readInt(),
                distStatusDesc = parcel.readString(),
                allowCheck = parcel.readInt() != 0,
                url = parcel.readString(),
                imgUrl = parcel.readString(),
                itemId = parcel.readString(),
                refundStatusCode = parcel.readString(),
                distStatus = parcel.readInt(),
                name = parcel.readString(),
                distCompanyId = parcel.readInt(),
                category = parcel.readString(),
                skuId = parcel.readLong(),
                skuInfo = parcel.readString(),
                deliveryStatus = parcel.readInt(),
                deliveryStatusDesc = parcel.readString(),
                isChecked = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<IDeliveryWindowItemDetailInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * SkuData bundles the optional parts of a SKU record (SKU info, authorisation status, purchase
 * limit, style config, coin info, tracking string, category id, presale info and sample page) and
 * moves them through an Android Parcel. writeToParcel and createFromParcel must use the same field
 * order. Each nested object is preceded by an int flag, 0 for null and 1 for present, while the
 * two strings are written bare. Any field added or moved must change both methods at the same
 * position.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkuData(
    var skuInfoDTO: SkuInfoDTO? = null,
    //授权状态信息
    var authStatus: AuthStatusDTO? = null,
    //限购
    var limitBuyDTO: LimitBuyDTO? = null,
    //样式配置表
    var skuConfig: SkuConfig? = null,
    var guangCoinInfo: GuangCoinInfo? = null,
    var trackParamsJson: String? = null,//埋点渠道信息
    var goodsCategoryId: String? = null,
    //未开售预售配置信息
    var preSaleModelInfo: SkuPreSaleModelInfo? = null,
    val sampleSkuPage: SampleSkuPage? = null,
) : Parcelable {
    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<SkuData> {
        override fun createFromParcel(parcel: Parcel): SkuData {
            // The arguments are positional and follow the write order exactly. A flag of 0 yields
            // null, and any other value reads the nested object.
            return SkuData(
                if (parcel.readInt() == 0) null else SkuInfoDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AuthStatusDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LimitBuyDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SkuConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GuangCoinInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SkuPreSaleModelInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SampleSkuPage.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Per the Creator contract, this returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<SkuData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with only skuConfig set, the parcel holds 0, 0, 0, 1, the skuConfig data, 0,
     * the two strings, 0 and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (skuInfoDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skuInfoDTO?.writeToParcel(parcel, flags)
        }
        if (authStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authStatus?.writeToParcel(parcel, flags)
        }
        if (limitBuyDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limitBuyDTO?.writeToParcel(parcel, flags)
        }
        if (skuConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skuConfig?.writeToParcel(parcel, flags)
        }
        if (guangCoinInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guangCoinInfo?.writeToParcel(parcel, flags)
        }
        // The strings carry no flag because writeString and readString handle null themselves.
        parcel.writeString(trackParamsJson)
        parcel.writeString(goodsCategoryId)
        if (preSaleModelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preSaleModelInfo?.writeToParcel(parcel, flags)
        }
        if (sampleSkuPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sampleSkuPage?.writeToParcel(parcel, flags)
        }
    }
}

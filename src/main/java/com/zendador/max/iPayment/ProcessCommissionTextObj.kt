/*
 * Bundles one required commission text with three optional hint strings and parcels them as four
 * strings in declaration order. The companion object itself is the creator that rebuilds the
 * instance.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProcessCommissionTextObj(
    val processEarnPriceText: String,
    val processEarnPriceTextHintImg: String?,
    val processEarnPriceTextHint: String?,
    val processEarnPriceTextSkuHintImg: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processEarnPriceText)
        parcel.writeString(processEarnPriceTextHintImg)
        parcel.writeString(processEarnPriceTextHint)
        parcel.writeString(processEarnPriceTextSkuHintImg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProcessCommissionTextObj> {
        override fun createFromParcel(parcel: Parcel): ProcessCommissionTextObj {
            return ProcessCommissionTextObj(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProcessCommissionTextObj?> {
            return arrayOfNulls(size)
        }
    }
}

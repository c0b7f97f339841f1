/*
 * Carries a consignee's name, phone and address, all nullable, and makes them Parcelable by hand.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IConsigneeInfoResult(
    val consigneeName: String? = null,
    val consigneeTel: String? = null,
    val consigneeAddress: String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consigneeName)
        parcel.writeString(consigneeTel)
        parcel.writeString(consigneeAddress)
    }

    class ConsigneeInfoCreator: Parcelable.Creator<IConsigneeInfoResult> {
        override fun createFromParcel(source: Parcel): IConsigneeInfoResult {
            // Reads the strings by position, so the order must match writeToParcel (name, tel,
            // address); a null written reads back as null.
            return IConsigneeInfoResult(source.readString(),
                source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<IConsigneeInfoResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IConsigneeInfoResult> = ConsigneeInfoCreator()
    }

}

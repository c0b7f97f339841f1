/*
 * Carries four optional display strings and parcels them in declaration order. Every field
 * defaults to null and is read back without a null assertion, so an all-null instance round-trips
 * unchanged.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SampleSkuPage(
    val icon: String? = null,
    val desc: String? = null,
    val targetKey: String? = null,
    val background: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(desc)
        parcel.writeString(targetKey)
        parcel.writeString(background)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SampleSkuPage> {
        override fun createFromParcel(parcel: Parcel): SampleSkuPage {
            // Strings are read positionally, so the order must stay icon, desc, targetKey,
            // background.
            return SampleSkuPage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SampleSkuPage?> {
            return arrayOfNulls(size)
        }
    }

}

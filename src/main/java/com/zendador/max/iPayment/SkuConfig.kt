/*
 * Parcels two enum settings by writing each constant's name as a string and restoring it with
 * valueOf.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SkuConfig(
    var interviewMode: SelectionMode,
    var payType: PayMode
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reordering constants changes nothing, but
        // renaming one makes valueOf throw IllegalArgumentException on read.
        parcel.writeString(interviewMode.name)
        parcel.writeString(payType.name)
    }

    override fun describeContents(): Int = 0
    enum class SelectionMode {
        SINGLE,
        MULTIPLE
    }
    companion object CREATOR : Parcelable.Creator<SkuConfig> {
        override fun createFromParcel(parcel: Parcel): SkuConfig =
            SkuConfig(
                SelectionMode.valueOf(parcel.readString()!!),
                PayMode.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<SkuConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A parcelable pair of nullable strings, a description and a target key.
 */
package com.zendador.max.goods.shortchain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Bottom(val bottomDesc: String? = null, val targetKey: String? = null) : Parcelable {
    /**
     * It reads the two strings in the same order writeToParcel writes them, so swapping either
     * side would swap the fields.
     */
    constructor(
        parcel: Parcel
    ) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bottomDesc)
        parcel.writeString(targetKey)
    }

    /**
     * The companion is named CREATOR so the platform can find it, and newArray returns a
     * null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<Bottom> {
        override fun createFromParcel(parcel: Parcel): Bottom {
            return Bottom(parcel)
        }

        override fun newArray(size: Int): Array<Bottom?> {
            return arrayOfNulls(size)
        }
    }
}

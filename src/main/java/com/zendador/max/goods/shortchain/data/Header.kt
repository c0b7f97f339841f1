/*
 * Holds a supplier's name, logo and description, and makes a Header Parcelable so it can be
 * written to and rebuilt from a Parcel.
 */
package com.zendador.max.goods.shortchain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Header(
    val supplierName: String? = "",//总部名称
    val supplierLogo: String? = "",//总部头像
    val supplierProDes: String? = "",//总部简介
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; changing either order
     * swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supplierName)
        parcel.writeString(supplierLogo)
        parcel.writeString(supplierProDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable uses this companion, named CREATOR, to rebuild Header objects and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(parcel)
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}

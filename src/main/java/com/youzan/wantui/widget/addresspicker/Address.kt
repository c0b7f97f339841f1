/*
 * Holds one node of an address tree (an id, a name, a parent id and an optional list of child
 * nodes) and makes it Parcelable so it can be placed in a Bundle or Intent. The parcel constructor
 * reads the four fields in the same order that writeToParcel writes them, and child nodes are
 * written and read back recursively.
 */
package com.youzan.wantui.widget.addresspicker

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Address(var id: String?, var name: String?, var parentId: String?, var childAddress: ArrayList<Address>?) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(CREATOR.javaClass.classLoader) as? ArrayList<Address>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parentId)
        parcel.writeList(childAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}

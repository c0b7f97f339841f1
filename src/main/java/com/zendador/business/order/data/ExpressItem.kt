/*
 * Holds an optional numeric id and a name that can cross a Parcel. The id is written as a presence
 * int, then the value when it is set, because writeInt cannot carry null. The name goes through
 * writeString, which carries null itself.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpressItem(
    var id: Int? = null,
    var name: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressItem> {
            override fun createFromParcel(source: Parcel): ExpressItem {
                return ExpressItem(
                    if (source.readInt() != 0) {
                        // A flag of 0 means the id was null and no value int follows.
                        source.readInt()
                    } else {
                        null
                    },
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ExpressItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        // Must stay after the id fields, matching the order in which createFromParcel reads them.
        parcel.writeString(name)
    }

}

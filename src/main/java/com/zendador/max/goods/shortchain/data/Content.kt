/*
 * A parcelable summary holding a goods count, a list of picture strings, and activity time, name
 * and description text. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.zendador.max.goods.shortchain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Content(
    val goodsCount: Int = 0,
    val goodsPics: MutableList<String>? = mutableListOf(),
    val activityTime: String? = "",
    val activityName: String? = "",
    val activityDesc: String? = ""
) : Parcelable {
    /**
     * It reads an int, a string list and three strings, matching writeToParcel. A null list that
     * was written comes back as null from createStringArrayList, so both null and empty goodsPics
     * survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        goodsCount = parcel.readInt(),
        goodsPics = parcel.createStringArrayList(),
        activityTime = parcel.readString(),
        activityName = parcel.readString(),
        activityDesc = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsCount)
        // The list goes into the parcel element by element, and the reader gets a new ArrayList.
        parcel.writeStringList(goodsPics)
        parcel.writeString(activityTime)
        parcel.writeString(activityName)
        parcel.writeString(activityDesc)
    }

    /**
     * The companion is named CREATOR so the platform can locate it when it unparcels Content, and
     * newArray gives a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles optional header, content and bottom sections as a Parcelable so a whole promotion can
 * pass through a Parcel.
 */
package com.zendador.max.goods.shortchain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Promotion(
    val header: Header? = null,
    val content: Content? = null,
    val bottom: Bottom? = null
) : Parcelable {
    /**
     * Reads sections in the same order writeToParcel writes them; reordering either side would
     * mismatch fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Header::class.java.classLoader),
        parcel.readParcelable(Content::class.java.classLoader),
        parcel.readParcelable(Bottom::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(header, flags)
        parcel.writeParcelable(content, flags)
        parcel.writeParcelable(bottom, flags)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android can find it to rebuild Promotion instances.
     */
    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel) = Promotion(parcel)
        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}

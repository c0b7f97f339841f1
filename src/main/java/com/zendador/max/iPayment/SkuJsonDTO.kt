/*
 * Holds four values and makes them Parcelable. writeToParcel writes two strings and two longs in
 * the order k, k_id, v, v_id, and SkuJsonCreator reads them back in that same order.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkuJsonDTO(
    val k: String? = "",
    val k_id: Long = 0,
    val v: String? = "",
    val v_id: Long
) : Parcelable {

    class SkuJsonCreator : Parcelable.Creator<SkuJsonDTO> {
        override fun createFromParcel(parcel: Parcel): SkuJsonDTO {
            // Every argument is passed explicitly, so the empty-string and 0 defaults never apply
            // here, and a null string comes back null.
            return SkuJsonDTO(
                k = parcel.readString(),
                k_id = parcel.readLong(),
                v = parcel.readString(),
                v_id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SkuJsonDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuJsonDTO> = SkuJsonCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(k)
        dest.writeLong(k_id)
        dest.writeString(v)
        dest.writeLong(v_id)
    }
}

/*
 * Holds one SKU spec key with its list of AttributeDTO values and writes it to a Parcel by hand.
 * The scalar fields go first, then a presence flag, a count and each element through
 * AttributeDTO's own writeToParcel. CREATOR reads the same sequence back and rebuilds the list
 * element by element through AttributeDTO.CREATOR, so both sides must keep the same order.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkuTreeDTO(
    val count: Int,
    val k: String?,
    val kId: Long,
    val keyShow: String?,
    val skuSpecsValueInfoList: MutableList<AttributeDTO>?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.count)
        parcel.writeString(this.k)
        parcel.writeLong(this.kId)
        parcel.writeString(this.keyShow)
        // A null list writes only the 0 flag, while an empty list writes 1 and then a size of 0,
        // so null and empty stay distinct after a round trip.
        if (this.skuSpecsValueInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.skuSpecsValueInfoList.size)
            this.skuSpecsValueInfoList.forEach {
                it.writeToParcel(parcel, i)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SkuTreeDTO> {
            override fun createFromParcel(parcel: Parcel): SkuTreeDTO {
                val count = parcel.readInt()
                val k = parcel.readString()
                val kId = parcel.readLong()
                val keyShow = parcel.readString()
                var skuSpecsValueInfoList: MutableList<AttributeDTO>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Each element is read with AttributeDTO.CREATOR directly rather than
                    // readParcelable, because the writer put no class name before each element.
                    skuSpecsValueInfoList = ArrayList<AttributeDTO>(size)
                    for (i in 0 until size) {
                        skuSpecsValueInfoList.add(
                            AttributeDTO.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                return SkuTreeDTO(
                    count,
                    k,
                    kId,
                    keyShow,
                    skuSpecsValueInfoList,
                )
            }

            override fun newArray(size: Int): Array<SkuTreeDTO?>? {
                return arrayOfNulls(size)
            }
        }
    }
}

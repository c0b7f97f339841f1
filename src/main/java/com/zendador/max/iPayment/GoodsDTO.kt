/*
 * Parcelable record for one goods line: four Long ids and an Int quantity, each of which may be
 * null. Every field is written as a 0/1 presence int followed by its value when present, and
 * CREATOR reads them in the same order. BookKeyGeneratePrepareDTO writes these records inline in
 * its list and reads them back through this CREATOR.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GoodsDTO(
    val kdtId: Long?,
    val supplierId: Long?,
    val skuId: Long?,
    val num: Int?,
    val goodsId: Long?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GoodsDTO> {
            override fun createFromParcel(parcel: Parcel): GoodsDTO {
                // The read order is kdtId, supplierId, skuId, num, goodsId, matching
                // writeToParcel; num uses readInt and the rest use readLong. For example,
                // GoodsDTO(5, null, 7, 2, null) is written as 1,5L,0,1,7L,1,2,0.
                return GoodsDTO(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
                )
            }

            override fun newArray(size: Int): Array<GoodsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (kdtId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(kdtId!!)
        }
        if (supplierId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(supplierId!!)
        }
        if (skuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(skuId!!)
        }
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num!!)
        }
        if (goodsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goodsId!!)
        }
    }
}

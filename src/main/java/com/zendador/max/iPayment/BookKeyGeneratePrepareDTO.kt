/*
 * Parcelable holder that carries a goods list, a category string and several optional
 * payment-related ids between Android components. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must always be changed
 * together. Each nullable number and the list is preceded by an int flag: 0 means null and 1 means
 * a value follows. Strings need no flag because writeString and readString carry null themselves.
 * Goods items are written and read through GoodsDTO's own writeToParcel and CREATOR.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BookKeyGeneratePrepareDTO(
    val goodsList: List<GoodsDTO>? = null,
    val goodsCategoryId: String? = null,
    val payType: Int? = PayMode.NORMAL.type,
    var targetSamplePayType: Int? = null,
    val innerBizNo: String? = null,
    val addressId: Long? = null,
    val luckyBagUserId: Long? = null,
    val alias: String?  = null,
    val pageId: String? = null
): Parcelable {
    companion object {
        const val PREPARE_KEY_STRING = "data"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookKeyGeneratePrepareDTO> {
            override fun createFromParcel(parcel: Parcel): BookKeyGeneratePrepareDTO {
                // The list is read as a flag, then a count, then that many GoodsDTO records; for
                // example, flag 1 and count 2 read two consecutive records. A null list comes back
                // null, while an empty list (flag 1, count 0) comes back empty.
                return BookKeyGeneratePrepareDTO(
                    parcel.readInt().takeIf { it != 0 }?.let { _ ->
                        MutableList(parcel.readInt()) {
                            GoodsDTO.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readInt().takeIf { it!= 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BookKeyGeneratePrepareDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must mirror createFromParcel exactly, since a missing or reordered flag
        // shifts every later read.
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList!!.size)
            goodsList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString (goodsCategoryId)
        // The constructor defaults payType to PayMode.NORMAL.type, but an explicit null is kept:
        // it writes flag 0 and reads back as null, not as the default.
        if (payType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payType!!)
        }
        if (targetSamplePayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetSamplePayType!!)
        }
        parcel.writeString (innerBizNo)
        if (addressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addressId!!)
        }
        if (luckyBagUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(luckyBagUserId!!)
        }
        parcel.writeString (alias)
        parcel.writeString (pageId)
    }
}

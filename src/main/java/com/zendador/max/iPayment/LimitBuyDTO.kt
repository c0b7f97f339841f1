/*
 * Holds purchase-limit and sale-start values and flattens them into an Android Parcel field by
 * field. The CREATOR reads them back in the same order, so the write and read sequences must
 * change together.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LimitBuyDTO(
    var limitBuy: Boolean = false,
    var historyCount: Int = 0,
    var upperLimit: Long = 0,
    var startSaleNum: Int = 0,
    var soldTimeStatus: Int = 0,
    var startSoldTime: Long = 0,
    var startSoldTimeFormat: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (limitBuy) 1 else 0)
        parcel.writeInt(historyCount)
        parcel.writeLong(upperLimit)
        parcel.writeInt(startSaleNum)
        parcel.writeInt(soldTimeStatus)
        parcel.writeLong(startSoldTime)
        // The property type is non-null, so the reader's !! on this string holds for parcels
        // written here.
        parcel.writeString(startSoldTimeFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitBuyDTO> = object: Parcelable.Creator<LimitBuyDTO> {
            override fun createFromParcel(parcel: Parcel): LimitBuyDTO {
                // Arguments are positional and must follow the write order; swapping two Int reads
                // would silently mix values rather than fail.
                return LimitBuyDTO(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LimitBuyDTO?> = arrayOfNulls(size)
        }

        /**
         * SaleStatus pairs CLOSE with 0 and OPEN with 1; nothing in this class converts between it
         * and the Int fields.
         */
        enum class SaleStatus(val status: Int) {
            CLOSE(0), OPEN(1)
        }
    }
}

/*
 * Carries presale timing fields for a SKU and writes them to a Parcel by hand, so the write order
 * in writeToParcel and the read order in CREATOR must match field for field. Each nullable number
 * is written as an int flag (0 for null, 1 for present), followed by the value only when it is
 * present.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @des: 预售相关参数说明
 */
@Keep
data class SkuPreSaleModelInfo(
    val presaleEnd: String? = null, // 预售结束时间
    val etdDays: Long? = null, // ETA
    val etdStart: Long? = null, // 预计发货时间戳
    val etdEnd: Long? = null, // 预计到货时间戳
    val etdType: Int? = null,
) : Parcelable {
    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.presaleEnd)
        // A null value writes only the 0 flag, so etdDays = null takes one int and no long, and
        // the reader must skip the long read for it.
        if (this.etdDays == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.etdDays)
        }
        if (this.etdStart == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.etdStart)
        }
        if (this.etdEnd == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.etdEnd)
        }
        if (this.etdType == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(this.etdType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<SkuPreSaleModelInfo> {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // same order as the writes; each readInt flag decides whether the following long or
            // int is consumed.
            override fun createFromParcel(parcel: Parcel) = SkuPreSaleModelInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<SkuPreSaleModelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

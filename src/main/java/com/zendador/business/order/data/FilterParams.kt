/*
 * Holds seven optional order-list filters: a time search type, a from and to date, a star flag and
 * three order-kind query flags. Each field goes into the Parcel as a presence int, 1 or 0,
 * followed only when set by its value. Longs are written with writeLong, and Booleans as ints 1 or
 * 0. createFromParcel reads the fields in the same order that writeToParcel writes them, so adding
 * or moving a field means changing both methods together.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterParams(
    var timeSearchType: Int? = null,
    var fromDate: Long? = null,
    var toDate: Long? = null,
    var isStar: Boolean? = null,

    var queryFirstOrder: Boolean? = null,
    var queryPreSaleOrder: Boolean? = null,
    var queryMarketOrder: Boolean? = null,
) : Parcelable {

    /**
     * The companion object is itself named CREATOR, so it serves as the static Parcelable creator
     * without a separate field.
     */
    companion object CREATOR : Parcelable.Creator<FilterParams> {
        override fun createFromParcel(parcel: Parcel): FilterParams {
            return FilterParams(
                if (parcel.readInt() != 0) {
                    // Each field costs one flag read, plus one value read when the flag is
                    // non-zero, so a skipped read would shift every later field.
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // For isStar = false the writer emits 1 then 0, and the reader sees flag 1 and
                    // then 0 != 0, which gives false; for null only 0 is written and null comes
                    // back.
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<FilterParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the wire layout that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timeSearchType != null) {
            parcel.writeInt(1)
            parcel.writeInt(timeSearchType!!)
        } else {
            parcel.writeInt(0)
        }
        if (fromDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(fromDate!!)
        } else {
            parcel.writeInt(0)
        }
        if (toDate != null) {
            parcel.writeInt(1)
            parcel.writeLong(toDate!!)
        } else {
            parcel.writeInt(0)
        }
        if (isStar != null) {
            parcel.writeInt(1)
            // The Boolean becomes 1 for true and 0 for false after its presence flag.
            parcel.writeInt(if (isStar!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (queryFirstOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (queryFirstOrder!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (queryPreSaleOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (queryPreSaleOrder!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (queryMarketOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (queryMarketOrder!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }
}

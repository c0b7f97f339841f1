/*
 * Bundles the order number, refund id, phone, refund status, consultation list, kdtId and order
 * type for a consultation page, and writes them to and reads them from a Parcel by hand in one
 * fixed order. Nullable non-string fields are preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a value follows.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ConsultPageParams(
    var orderNo: String? = null,
    var refundId: String? = null,
    var phone: String? = null,
    var refundStatus: Int = 0, // 售后单状态
    var consultList: List<ConsultItem>? = null,
    var kdtId: Long? = null,
    var guangOrderType: String? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(orderNo)
            writeString(refundId)
            writeString(phone)
            writeInt(refundStatus)
            // When present, the layout is flag 1, the count, then each item's fields inline; two
            // items give 1, 2, item, item.
            if (consultList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(consultList!!.size)
                consultList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // writeLong has no null form, so the flag comes first, and kdtId is unboxed only on
            // the non-null branch.
            if (kdtId == null){
                writeInt(0)
            }else {
                writeInt(1)
                writeLong(kdtId!!)
            }
            writeString(guangOrderType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultPageParams> {
        override fun createFromParcel(parcel: Parcel): ConsultPageParams {
            parcel.apply {
                val orderNo = readString()
                val refundId = readString()
                val phone = readString()
                val refundStatus = readInt()
                val consultList = if (readInt() == 0) {
                    null
                } else {
                    // Reads exactly size items with ConsultItem's own reader, so a present but
                    // empty list comes back empty, not null.
                    val size = readInt()
                    val list = ArrayList<ConsultItem>(size)
                    repeat(size) {
                        list.add(ConsultItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val kdtId = if (readInt() == 0) null else readLong()
                val guangOrderType = readString()
                return ConsultPageParams(orderNo, refundId, phone, refundStatus, consultList, kdtId, guangOrderType)
            }
        }

        override fun newArray(size: Int): Array<ConsultPageParams?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Carries one delivery request (kind, order and item ids, quantity, item list, consignee and store
 * id) through Android Parcels. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: type, orderNo, itemId, goodsNum, item count then each item, a presence flag then
 * consignee, and a presence flag then kdtId. A change to either side must be mirrored in the
 * other, or every later field is misread.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryOptions(
    var type: Int = NORMAL,
    // 订单编号
    var orderNo: String? = null,
    // 商品 ID
    var itemId: String? = null,
    // 商品数量
    var goodsNum: Int = 0,
    // 单品信息
    var items: ArrayList<IDeliveryWindowItemDetailInfoResult> = arrayListOf(),
    // 用户信息
    var user: IConsigneeInfoResult? = null,
    // 门店 KdtId
    var kdtId: Long? = null
) : Parcelable {

    companion object {
        /**
         * Values for type; NORMAL is the default used when no type is given.
         */
        const val NORMAL = 1
        const val REFUND = 2
        /**
         * Exposes CREATOR as a static field, which the Parcelable machinery looks up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryOptions> {
            override fun createFromParcel(source: Parcel): DeliveryOptions {
                return DeliveryOptions(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    arrayListOf<IDeliveryWindowItemDetailInfoResult>().let {
                        // The count written first decides how many items are rebuilt; a count of 2
                        // reads two items in their written order, and 0 leaves the list empty.
                        val size = source.readInt()
                        repeat(size) { _ ->
                            it.add(IDeliveryWindowItemDetailInfoResult.CREATOR.createFromParcel(source))
                        }
                        it
                    },
                    if (source.readInt() != 0) {
                        // Flag 1 means a consignee follows; flag 0 yields null and reads nothing
                        // more.
                        IConsigneeInfoResult.CREATOR.createFromParcel(source)
                    } else {
                        null
                    },
                    if (source.readInt() != 0) {
                        source.readLong()
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<DeliveryOptions?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(orderNo)
        dest.writeString(itemId)
        dest.writeInt(goodsNum)
        // The size goes first so the reader knows when the item records end.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        if (user != null) {
            dest.writeInt(1)
            user?.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // writeLong cannot carry null, so a flag int of 1 or 0 records whether a value follows.
        if (kdtId != null) {
            dest.writeInt(1)
            dest.writeLong(kdtId!!)
        } else {
            dest.writeInt(0)
        }
    }

}

/*
 * Carries one product's SKU, pricing, stock and sample-ordering data across Android component or
 * process boundaries as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * SkuInfoCreator.createFromParcel reads them back in exactly that order. Any field that is added,
 * removed or reordered must therefore change on both sides together. Each nullable member is
 * preceded by an int flag (0 for null, 1 for present), and each list also by its size. Nested
 * elements are written and read by their own types' parcel code.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkuInfoDTO(
    var kdtId: Long,
    val supplierId: Long,
    val shopId: Long,
    val shopName: String,
    val itemId: Long,
    val linePrice: Long,
    val price: Long,
    val pictureUrl: String?,
    val samplesApprovalType: Int,
    var samplesPayType: Int,
    var samplesDiscount: Long,
    val alias: String,
    val estimationCommission: Long,
    val commissionRate: Float,
    val totalStock: Int,
    val sampleStock: Int,
    val goodsPromotionSkuList: List<SkuDTO>?,
    val tree: List<SkuTreeDTO>?,
    val totalId: Long?,
    val suggestedPrice: Long,
    val samplesPrice: Long,
    val isAvailable: Boolean,
    val isHaitao: Boolean? = null,
    val processEarnPriceTextObj: ProcessCommissionTextObj?
) : Parcelable {
    companion object {
        const val DATA_KEY = "data"
        const val SKU_KEY = "skuKey"
        const val TRACK_PARAMS_MAP = "trackParams"
        const val LOG_KEY = "sku"
        const val LIMIT_KEY = "limit"
        const val AUTH_KEY = "status"

        const val SAMPLE_PAY_TYPE_COST = 0
        const val SAMPLE_PAY_TYPE_DISCOUNT = 1
        const val SAMPLE_PAY_TYPE_FREE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<SkuInfoDTO> = SkuInfoCreator()
    }

    class SkuInfoCreator : Parcelable.Creator<SkuInfoDTO> {
        /**
         * Reads fields in the same sequence writeToParcel writes them. A null shopName or alias
         * becomes an empty string, whereas pictureUrl stays null.
         */
        override fun createFromParcel(parcel: Parcel): SkuInfoDTO {
            return SkuInfoDTO(
                kdtId = parcel.readLong(),
                supplierId = parcel.readLong(),
                shopId = parcel.readLong(),
                shopName = parcel.readString() ?: "",
                itemId = parcel.readLong(),
                linePrice = parcel.readLong(),
                price = parcel.readLong(),
                pictureUrl = parcel.readString(),
                samplesApprovalType = parcel.readInt(),
                samplesPayType = parcel.readInt(),
                samplesDiscount = parcel.readLong(),
                alias = parcel.readString() ?: "",
                estimationCommission = parcel.readLong(),
                commissionRate = parcel.readFloat(),
                totalStock = parcel.readInt(),
                sampleStock = parcel.readInt(),
                goodsPromotionSkuList = if (parcel.readInt() == 0) null else ArrayList<SkuDTO>().apply {
                    // After a presence flag of 1 comes the element count. For example, a stored
                    // list of two entries reads 1, then 2, then two SkuDTO records. An empty list
                    // reads 1, 0 and comes back as an empty list rather than null.
                    repeat(parcel.readInt()) {
                        add(SkuDTO.CREATOR.createFromParcel(parcel))
                    }
                },
                tree = if (parcel.readInt() == 0) null else ArrayList<SkuTreeDTO>().apply {
                    repeat(parcel.readInt()) {
                        add(SkuTreeDTO.CREATOR.createFromParcel(parcel))
                    }
                },
                totalId = if (parcel.readInt() == 0) null else parcel.readLong(),
                suggestedPrice = parcel.readLong(),
                samplesPrice = parcel.readLong(),
                isAvailable = parcel.readInt() != 0,
                isHaitao = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                processEarnPriceTextObj = if (parcel.readInt() == 0) null else ProcessCommissionTextObj.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<SkuInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because this class writes no file descriptors itself.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel field by field; flags is passed unchanged to nested
     * objects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(kdtId)
        dest.writeLong(supplierId)
        dest.writeLong(shopId)
        dest.writeString(shopName)
        dest.writeLong(itemId)
        dest.writeLong(linePrice)
        dest.writeLong(price)
        dest.writeString(pictureUrl)
        dest.writeInt(samplesApprovalType)
        dest.writeInt(samplesPayType)
        dest.writeLong(samplesDiscount)
        dest.writeString(alias)
        dest.writeLong(estimationCommission)
        dest.writeFloat(commissionRate)
        dest.writeInt(totalStock)
        dest.writeInt(sampleStock)
        // A lone 0 marks null; otherwise 1, the size and each element follow, so a reader can tell
        // a null list from an empty one.
        if (goodsPromotionSkuList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsPromotionSkuList.size)
            goodsPromotionSkuList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (tree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tree.size)
            tree.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // totalId is nullable, so a presence flag comes before the long.
        if (totalId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalId)
        }
        dest.writeLong(suggestedPrice)
        dest.writeLong(samplesPrice)
        // Booleans are stored as int 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isAvailable) 1 else 0)
        // isHaitao has three states and takes up to two ints: 0 for null, or 1 followed by 1 for
        // true or 0 for false.
        if (isHaitao == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHaitao) 1 else 0)
        }
        // A null processEarnPriceTextObj writes only the 0 flag, so the reader creates no object.
        if (processEarnPriceTextObj == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            processEarnPriceTextObj.writeToParcel(dest, flags)
        }
    }
}

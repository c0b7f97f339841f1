/*
 * Carries one SKU's prices, commission, stock counts, item link and display data, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the fields in constructor
 * order, and SkuCreator reads them back in that same order into the positional constructor.
 * CREATOR exposes that reader to the framework.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class SkuDTO(
    val kdtId: Long,
    val sku: String? = null,
    val skuId: Long,
    val skuPrice: Long,
    val skuSupplyPrice: Long,
    val skuCommission: Long,
    val skuSuggestedPrice: Long,
    val skuCommissionRate: Float,
    val isAvailable: Boolean,
    val skuName: String? = null,
    val s1: Long,
    val s2: Long,
    val s3: Long,
    val s4: Long,
    val s5: Long,
    val picture: String? = null,
    val skuSupplierStock: Long,
    val sampleStock: Int,
    val itemId: Long,
    val samplesPrice: Long,
    var skuSamplesDiscount: Long
) : Parcelable {

    /**
     * Write order must match createFromParcel exactly; adding or reordering one field without the
     * other shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(kdtId);
        parcel.writeString(sku);
        parcel.writeLong(skuId);
        parcel.writeLong(skuPrice);
        parcel.writeLong(skuSupplyPrice);
        parcel.writeLong(skuCommission);
        parcel.writeLong(skuSuggestedPrice);
        parcel.writeFloat(skuCommissionRate);
        // The Boolean travels as an Int; it is read back as readInt() != 0, so 1 gives true.
        parcel.writeInt(if (isAvailable) 1 else 0);
        parcel.writeString(skuName);
        parcel.writeLong(s1);
        parcel.writeLong(s2);
        parcel.writeLong(s3);
        parcel.writeLong(s4);
        parcel.writeLong(s5);
        parcel.writeString(picture);
        parcel.writeLong(skuSupplierStock);
        parcel.writeInt(sampleStock);
        parcel.writeLong(itemId);
        parcel.writeLong(samplesPrice);
        parcel.writeLong(skuSamplesDiscount)
    }

    /**
     * Zero flags that no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class SkuCreator : Parcelable.Creator<SkuDTO> {
        /**
         * Arguments are positional, so each read lands in the constructor slot of the same write;
         * a null string comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): SkuDTO {
            return SkuDTO(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            );
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<SkuDTO?> {
            return arrayOfNulls(size);
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuDTO> = SkuCreator()
    }
}

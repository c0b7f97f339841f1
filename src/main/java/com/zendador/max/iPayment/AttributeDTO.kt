/*
 * Carries a product attribute across a Parcel, with writeToParcel and CREATOR handling the same
 * three fields in the same order: name, id, then picture.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 购买弹层默认展示商品属性信息
 */
@Keep
data class AttributeDTO(
    val name: String? = null,
    val id: Long,
    val picture: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AttributeDTO> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, so reordering either side
         * breaks every read that follows.
         */
        override fun createFromParcel(parcel: Parcel): AttributeDTO {
            return AttributeDTO(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttributeDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // id is not nullable, so it is written as a plain long with no presence flag.
        parcel.writeLong(id)
        parcel.writeString(picture)
    }
}

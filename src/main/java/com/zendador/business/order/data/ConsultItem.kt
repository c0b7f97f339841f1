/*
 * Carries one consultation record (role, time, title, content lines, attachments) and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * since the parcel stores values by position, not by name.
 */
package com.zendador.business.order.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConsultItem (
    // 退款的角色
    val roleName: String? = null,
    // 操作的时间
    val time: String? = null,
    // 标题
    val title: String? = null,
    // 内容列表
    val content: List<String>? = null,
    // 附件List<string>，null时就是没有附件
    val attachment: List<String>? = null
) : Parcelable{

    /**
     * Null lists go straight to writeStringList, which writes a null marker that
     * createStringArrayList turns back into null, so a missing attachment list stays null after
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleName)
        parcel.writeString(time)
        parcel.writeString(title)
        parcel.writeStringList(content)
        parcel.writeStringList(attachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultItem> {
        override fun createFromParcel(parcel: Parcel): ConsultItem {
            return ConsultItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ConsultItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one conversation-list row as a Gson-mapped record that can also be built from a single
 * Message or a whole Conversation and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, and CREATOR is what the
 * framework calls to rebuild a row. Display fields such as lastMessageTimeString start blank and
 * are filled by prepareForUI.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.model.Conversation
import com.youzan.mobile.zanim.model.Message

/**
 * Gson maps fields by their SerializedName keys, while lastMessageTimeString and selected have
 * none and map by field name. As a data class, equals, hashCode and copy cover every constructor
 * field, selected included, so toggling selection changes equality.
 */
@Keep
data class MessageItemEntity(
        @SerializedName("conversation_id")
        var conversationId: String = "",
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("msg_type")
        var msgType: String? = null,
        @SerializedName("message")
        var content: String? = null,
        @SerializedName("fans_uid")
        val fansId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("user_type")
        var userType: String? = null,
        @SerializedName("kdt_id")
        var kdtId: String? = null,
        @SerializedName("unread")
        var unread: Int = 0,
        @SerializedName("is_expired")
        var isExpired: Boolean = false,
        @SerializedName("is_active")
        var isActive: Boolean = true,
        @SerializedName("timestamp")
        var lastMessageTimeLong: Long = 0,
        @SerializedName("is_self")
        var isSelf: Boolean = false,
        var lastMessageTimeString: String? = "",
        var selected: Boolean = false,
        @SerializedName("expire_info")
        var expireInfo: String? = null,
        @SerializedName("is_star")
        var isStar: Boolean = false
) : Parcelable {

    /**
     * Seeds a row from one Message: unread starts at 1, kdtId and expireInfo are null, and the
     * time comes from operateTime.
     */
    constructor(message: Message) : this(
            conversationId = message.conversationId,
            nickname = message.senderNickname,
            avatar = message.senderAvatar,
            msgType = message.messageType,
            content = message.content,
            fansId = message.fansId,
            userId = message.userId,
            userType = message.userType,
            kdtId = null,
            unread = 1,
            isExpired = false,
            isActive = message.isActive,
            lastMessageTimeLong = message.operateTime,
            isSelf = false,
            lastMessageTimeString = "",
            selected = false,
            expireInfo = null,
            isStar = message.isStar
    )

    /**
     * Seeds a row from a Conversation, copying its unread count, expiry state, kdtId and
     * expireInfo, with the time taken from lastUpdateTime.
     */
    constructor(c: Conversation) : this(
            conversationId = c.conversationId,
            nickname = c.nickname,
            avatar = c.avatar,
            msgType = c.msgType,
            content = c.content,
            fansId = c.fansId,
            userId = c.userId,
            userType = c.userType,
            kdtId = c.kdtId,
            unread = c.unread,
            isExpired = c.isExpired,
            isActive = c.isActive,
            lastMessageTimeLong = c.lastUpdateTime,
            isSelf = false,
            lastMessageTimeString = "",
            selected = false,
            expireInfo = c.expireInfo,
            isStar = c.isStar
    )

    /**
     * Arguments are positional and must follow the write order in writeToParcel exactly. selected
     * is never written, so it falls back to false, and expireInfo and isStar are named because that
     * gap shifts the positions.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readLong(),
        1 == source.readInt(),
        source.readString(),
        expireInfo = source.readString(),
        isStar = 1 == source.readInt())

    /**
     * Each Boolean is written as an Int, 1 for true and 0 for false, and the Parcel constructor
     * reads it back with a 1 == comparison. A new field needs a write here and a read at the same
     * position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.conversationId)
        dest.writeString(this.nickname)
        dest.writeString(this.avatar)
        dest.writeString(this.msgType)
        dest.writeString(this.content)
        dest.writeString(this.fansId)
        dest.writeString(this.userId)
        dest.writeString(this.userType)
        dest.writeString(this.kdtId)
        dest.writeInt(this.unread)
        dest.writeInt((if (this.isExpired) 1 else 0))
        dest.writeInt((if (this.isActive) 1 else 0))
        dest.writeLong(this.lastMessageTimeLong)
        dest.writeInt((if (this.isSelf) 1 else 0))
        dest.writeString(this.lastMessageTimeString)
        dest.writeString(this.expireInfo)
        dest.writeInt((if (this.isStar) 1 else 0))
    }

    /**
     * Returns 0, so no special content flags such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns fansId only when userType is exactly "admin"; any other value, null included, yields
     * userId. For example, userType "admin", fansId "f1" and userId "u1" give "f1", while userType
     * "x" gives "u1".
     */
    fun getRealUserId(): String? {
        return if (userType.isNullOrEmpty().not() && userType == "admin") {
            fansId
        } else {
            userId
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageItemEntity> = object : Parcelable.Creator<MessageItemEntity> {
            override fun createFromParcel(source: Parcel): MessageItemEntity = MessageItemEntity(source)
            override fun newArray(size: Int): Array<MessageItemEntity?> = arrayOfNulls(size)
        }
    }

}

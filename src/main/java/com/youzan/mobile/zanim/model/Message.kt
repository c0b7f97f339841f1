/*
 * Carries one chat message between the JSON wire format, the chat screens and Android Parcels.
 * Gson maps the annotated keys, while the two @Transient fields never enter JSON but do travel in
 * a Parcel, so a picked media uri that is not yet uploaded survives being passed between screens.
 * Parcelable is written by hand: writeToParcel and the Parcel constructor must handle the same
 * fields in the same order and with the same encodings, so a new property has to be added to both
 * at the same position.
 */
package com.youzan.mobile.zanim.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One IM message, as the server sends it (JSON keys from RemoteProtocol.Param) and as the chat
 * screens keep it. contentUri and extra are local only: the picked media before upload and what a
 * cell attaches to the message (by default the picked media's uri, which the image cell reads);
 * Gson neither reads nor writes them.
 */
data class Message(
        @SerializedName("msg_id")
        var msgId: Long = 0L,
        @SerializedName("msg_type")
        var messageType: String = "",
        @SerializedName("content")
        var content: String = "",
        @Transient
        var contentUri: Uri? = null,
        @SerializedName("create_time")
        var createTime: Long = 0L,
        @SerializedName("operate_time")
        var operateTime: Long = 0L,
        @SerializedName("is_self")
        var isSelf: Boolean = false,
        @SerializedName("conversation_id")
        var conversationId: String = "",
        @SerializedName("source")
        var source: String? = null,
        @SerializedName("sender_id")
        var senderId: String? = null,
        @SerializedName("sender_nickname")
        var senderNickname: String? = null,
        @SerializedName("sender_avatar")
        var senderAvatar: String? = null,
        @SerializedName("fans_avatar")
        var fansAvatar: String? = null,
        @SerializedName("msg_req_id")
        var requestId: String = "",
        @SerializedName("is_read")
        var isRead: Boolean? = false,
        @SerializedName("can_recall")
        var canRecall: Boolean? = false,
        @SerializedName("kdt_id")
        var kdtId: String? = null,
        @SerializedName("user_type")
        var userType: String? = null,
        @SerializedName("fans_uid")
        var fansId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean = true,
        @SerializedName("is_star")
        var isStar: Boolean = false,
        @SerializedName("automate")
        var automate: Boolean = false,
        @SerializedName("tags")
        var tags: List<String>? = null,
        @SerializedName("is_risk_reject_tip")
        var isRiskRejectTip: Boolean = false,
        @SerializedName("risk_reject_tip_msg")
        var riskRejectTipMsg: String? = null,
        // server clock and how long a video stays viewable, both in seconds (video messages)
        @SerializedName("current_time")
        var currentTime: Long = 0L,
        @SerializedName("valid_time_interval")
        var validTimeInterval: Long = 0L,
        // whether the staff member sent this one themselves (not an automatic reply); null if unknown
        @SerializedName("is_self_send_msg")
        var isSelfSendMsg: Boolean? = null,
        @Transient
        var extra: Any? = contentUri
) : Parcelable {

    /**
     * Event messages (msg_type "event") tell of things that happened in the conversation rather
     * than carrying a reply.
     */
    val isEvent: Boolean
        get() = messageType == MessageType.EVENT

    /**
     * When the message was created, in ms.
     */
    val timestamp: Long
        get() = createTime

    // Reads fields in exactly the order writeToParcel wrote them; one mismatch shifts every later
    // read and corrupts the message. Non-null strings fall back to empty if the parcel holds null,
    // plain booleans come back from the 1/0 ints, and nullable Booleans come back through
    // readValue, so a null stays null.
    constructor(parcel: Parcel) : this(
            msgId = parcel.readLong(),
            messageType = parcel.readString() ?: "",
            content = parcel.readString() ?: "",
            contentUri = parcel.readParcelable(Uri::class.java.classLoader),
            createTime = parcel.readLong(),
            operateTime = parcel.readLong(),
            isSelf = parcel.readInt() == 1,
            conversationId = parcel.readString() ?: "",
            source = parcel.readString(),
            senderId = parcel.readString(),
            senderNickname = parcel.readString(),
            senderAvatar = parcel.readString(),
            fansAvatar = parcel.readString(),
            requestId = parcel.readString() ?: "",
            isRead = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            canRecall = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            kdtId = parcel.readString(),
            userType = parcel.readString(),
            fansId = parcel.readString(),
            userId = parcel.readString(),
            isActive = parcel.readInt() == 1,
            isStar = parcel.readInt() == 1,
            automate = parcel.readInt() == 1,
            tags = parcel.createStringArrayList(),
            isRiskRejectTip = parcel.readInt() == 1,
            riskRejectTipMsg = parcel.readString(),
            currentTime = parcel.readLong(),
            validTimeInterval = parcel.readLong(),
            isSelfSendMsg = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            extra = parcel.readValue(Message::class.java.classLoader)
    )

    // Each write here pairs with the read at the same position in the Parcel constructor; for
    // example, the fourth write, contentUri, is also the fourth read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(msgId)
        parcel.writeString(messageType)
        parcel.writeString(content)
        // writeParcelable stores the Uri's class name ahead of its data, or a null marker, which
        // lets readParcelable rebuild either a null or any Uri subclass.
        parcel.writeParcelable(contentUri, flags)
        parcel.writeLong(createTime)
        parcel.writeLong(operateTime)
        // Plain Booleans travel as ints, 1 for true and 0 for false, and the reader treats only 1
        // as true.
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeString(conversationId)
        parcel.writeString(source)
        parcel.writeString(senderId)
        parcel.writeString(senderNickname)
        parcel.writeString(senderAvatar)
        parcel.writeString(fansAvatar)
        parcel.writeString(requestId)
        // Nullable Booleans use writeValue, which tags each value with its type, so all three
        // states (true, false and null) round-trip.
        parcel.writeValue(isRead)
        parcel.writeValue(canRecall)
        parcel.writeString(kdtId)
        parcel.writeString(userType)
        parcel.writeString(fansId)
        parcel.writeString(userId)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isStar) 1 else 0)
        parcel.writeInt(if (automate) 1 else 0)
        // writeStringList writes a length, -1 for null, and createStringArrayList returns null for
        // that length, so null tags stay null instead of becoming an empty list.
        parcel.writeStringList(tags)
        parcel.writeInt(if (isRiskRejectTip) 1 else 0)
        parcel.writeString(riskRejectTipMsg)
        parcel.writeLong(currentTime)
        parcel.writeLong(validTimeInterval)
        parcel.writeValue(isSelfSendMsg)
        // Only values a Parcel can carry (a Uri, a String, ...) survive; anything else is dropped.
        parcel.writeValue(if (extra is Parcelable || extra is String) extra else null)
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives Message the static CREATOR field through which Android
    // rebuilds it from a Parcel, for example from an Intent extra.
    companion object CREATOR : Parcelable.Creator<Message> {
        /**
         * Delegates to the Parcel constructor, which reads the fields in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): Message = Message(parcel)

        /**
         * Gives Parcel's array reading a typed array whose slots stay null until filled.
         */
        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}

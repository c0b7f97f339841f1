/*
 * Describes one quick reply group in two forms: a Room row keyed by id, and a Gson model of the
 * group service. It can also be flattened into a Parcel to travel between screens. The secondary
 * constructor reads back the thirteen fields in exactly the order writeToParcel writes them.
 * CREATOR hands that constructor to Android when a parcel is unpacked.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A quick reply group, as the group service returns it and as the local database keeps it. adminId
 * is 0 for team groups and the owner's id for personal ones.
 */
@Entity
data class GroupEntity(
        @SerializedName("kdtId")
        var kdtId: Long = 0L,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("adminId")
        var adminId: Long = 0L,
        @SerializedName("weight")
        var weight: Int = 0,
        @PrimaryKey
        @SerializedName("id")
        var id: Long = 0L,
        @SerializedName("text1")
        var text1: String? = "",
        @SerializedName("int1")
        var int1: Int = 0,
        @SerializedName("text2")
        var text2: String? = "",
        @SerializedName("int2")
        var int2: Int = 0,
        @SerializedName("text3")
        var text3: String? = "",
        @SerializedName("int3")
        var int3: Int = 0,
        @SerializedName("text4")
        var text4: String? = "",
        @SerializedName("int4")
        var int4: Int = 0
) : Parcelable {

    /**
     * Reads must mirror writeToParcel field by field, since swapping two of them would shift every
     * later value. A null name comes back as an empty string, while the textN fields keep null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString().orEmpty(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(kdtId)
        parcel.writeString(name)
        parcel.writeLong(adminId)
        parcel.writeInt(weight)
        parcel.writeLong(id)
        parcel.writeString(text1)
        parcel.writeInt(int1)
        parcel.writeString(text2)
        parcel.writeInt(int2)
        parcel.writeString(text3)
        parcel.writeInt(int3)
        parcel.writeString(text4)
        parcel.writeInt(int4)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupEntity> {
        override fun createFromParcel(parcel: Parcel): GroupEntity = GroupEntity(parcel)

        /**
         * Arrays built for Parcelable arrays start with every slot null.
         */
        override fun newArray(size: Int): Array<GroupEntity?> = arrayOfNulls(size)
    }
}

/*
 * Describes a quick reply that is at once a Room table row, a Gson-mapped JSON object and an
 * Android Parcelable. Room and Gson use the same key for each property, except that the property
 * deleted is stored and serialized as isDeleted. Parceling covers only the first thirteen
 * constructor parameters. The text1 to int4 pairs live in the database and JSON but are never
 * written to a Parcel.
 */
package com.youzan.mobile.zanim.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room builds a table with indices on weight, count, index, groupName, isDeleted, version and all
 * eight textN and intN columns. The id defaults to 0 so that Room assigns a fresh key on insert.
 */
@Entity
data class QuickReply(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("id")
        var id: Long = 0,
        @ColumnInfo(name = "adminId")
        @SerializedName("adminId")
        var adminId: String? = "",
        @ColumnInfo(name = "kdtId")
        @SerializedName("kdtId")
        var kdtId: String? = "",
        @ColumnInfo(name = "message")
        @SerializedName("message")
        var message: String? = "",
        @ColumnInfo(name = "keyword")
        @SerializedName("keyword")
        var keyword: String? = "",
        @ColumnInfo(name = "updatedAt")
        @SerializedName("updatedAt")
        var updatedAt: Long = 0,
        @ColumnInfo(name = "groupId")
        @SerializedName("groupId")
        var groupId: Long = 0,
        @ColumnInfo(name = "weight", index = true)
        @SerializedName("weight")
        var weight: Int = 0,
        @ColumnInfo(name = "count", index = true)
        @SerializedName("count")
        var count: Int = 0,
        @ColumnInfo(name = "index", index = true)
        @SerializedName("index")
        var index: Int = 0,
        @ColumnInfo(name = "groupName", index = true)
        @SerializedName("groupName")
        var groupName: String? = "",
        @ColumnInfo(name = "isDeleted", index = true)
        @SerializedName("isDeleted")
        var deleted: Int = 0,
        @ColumnInfo(name = "version", index = true)
        @SerializedName("version")
        var version: Long = 0,
        @SerializedName("text1")
        @ColumnInfo(name = "text1", index = true)
        var text1: String? = "",
        @SerializedName("int1")
        @ColumnInfo(name = "int1", index = true)
        var int1: Int = 0,
        @SerializedName("text2")
        @ColumnInfo(name = "text2", index = true)
        var text2: String? = "",
        @SerializedName("int2")
        @ColumnInfo(name = "int2", index = true)
        var int2: Int = 0,
        @SerializedName("text3")
        @ColumnInfo(name = "text3", index = true)
        var text3: String? = "",
        @SerializedName("int3")
        @ColumnInfo(name = "int3", index = true)
        var int3: Int = 0,
        @SerializedName("text4")
        @ColumnInfo(name = "text4", index = true)
        var text4: String? = "",
        @SerializedName("int4")
        @ColumnInfo(name = "int4", index = true)
        var int4: Int = 0) : Parcelable {
    // Reads values by position in exactly the order writeToParcel writes them, so any added or
    // reordered field needs the same change in both places. text1 through int4 fall back to their
    // defaults, so after a round trip text1 is an empty string and int1 is 0.
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readLong()
    )

    // No file descriptors are parceled, so no content flags are reported.
    override fun describeContents() = 0

    // Writes three longs, four strings, a long, three ints, a string, an int and a long, in this
    // order. The string fields are nullable, and a null written here comes back as null from
    // readString.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(adminId)
        writeString(kdtId)
        writeString(message)
        writeString(keyword)
        writeLong(updatedAt)
        writeLong(groupId)
        writeInt(weight)
        writeInt(count)
        writeInt(index)
        writeString(groupName)
        writeInt(deleted)
        writeLong(version)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Parcelable framework
         * requires under that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuickReply> = object : Parcelable.Creator<QuickReply> {
            override fun createFromParcel(source: Parcel): QuickReply = QuickReply(source)
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<QuickReply?> = arrayOfNulls(size)
        }
    }
}

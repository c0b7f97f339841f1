/*
 * Holds one category parsed from JSON and lets it pass between Android components as a Parcelable.
 */
package com.youzan.mobile.zanim.frontend.summary.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
        @SerializedName("sequence")
        val sequence: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("pid")
        val pid: Long,
        @SerializedName("id")
        val id: Long) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them (int, string, long, long);
     * changing one order without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sequence)
        parcel.writeString(name)
        parcel.writeLong(pid)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android's Parcelable lookup finds it; newArray
     * returns nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            return CategoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

}

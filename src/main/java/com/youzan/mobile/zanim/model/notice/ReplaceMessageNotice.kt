/*
 * A notice model whose one field, message, is read from the JSON key "content" and can be set only
 * from inside the class. Its Parcelable methods move no data: writeToParcel writes nothing and the
 * parcel constructor reads nothing, so a copy rebuilt from a parcel has message null.
 */
package com.youzan.mobile.zanim.model.notice

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReplaceMessageNotice() : Notice(), Parcelable {

    @SerializedName("content")
    var message: String? = null
        private set

    // Nothing is read from the parcel; the message is filled by Gson.
    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, to match the parcel constructor. Any message value is lost when the object
     * crosses a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the creator Android uses to rebuild single instances and arrays. newArray returns
     * size null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ReplaceMessageNotice> {
        override fun createFromParcel(parcel: Parcel): ReplaceMessageNotice {
            return ReplaceMessageNotice(parcel)
        }

        override fun newArray(size: Int): Array<ReplaceMessageNotice?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a purchase-change rights status across a Parcel; the nullable Boolean is encoded as an
 * int flag, optionally followed by an int value, and the two strings follow it.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 购买变更，权益状态
 */
@Keep
data class AuthStatusDTO(
    val showDialog: Boolean?,
    var hint: String?,
    val targetKey: String?,
) :Parcelable{

    companion object CREATOR : Parcelable.Creator<AuthStatusDTO> {
        override fun createFromParcel(parcel: Parcel): AuthStatusDTO {
            // A leading 0 means showDialog was null and nothing more was written for it; otherwise
            // the next int is the value.
            return AuthStatusDTO(
                // presence flag first, then the value itself
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthStatusDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // non-null values are preceded by a presence flag of 1
        parcel.writeInt(showDialog?.let {
            parcel.writeInt(1)
            if (it) {
                1
            } else {
                0
            }
        } ?: 0)
        // Both strings are written after the showDialog ints and must be read back in this order.
        parcel.writeString(hint)
        parcel.writeString(targetKey)
    }
}

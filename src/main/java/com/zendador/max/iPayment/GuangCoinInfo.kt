/*
 * Parcelable wrapper for a single non-null Long coin count, sent as one writeLong and restored
 * with one readLong.
 */
package com.zendador.max.iPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GuangCoinInfo(
    var coinCount: Long
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuangCoinInfo> {
            override fun createFromParcel(parcel: Parcel): GuangCoinInfo {
                return GuangCoinInfo(
                    coinCount = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<GuangCoinInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because coinCount is a var, the value at the moment of writing is what gets sent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(coinCount)
    }
}

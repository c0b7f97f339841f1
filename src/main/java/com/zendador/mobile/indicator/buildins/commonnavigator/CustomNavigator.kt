/*
 * Holds the height, width, corner radius and colour of a drawn line as a Parcelable value, so it
 * can be passed in a Bundle or Intent. The Parcel constructor rebuilds an instance from the same
 * four values that writeToParcel writes, and the CREATOR field is the static hook Android looks up
 * when unparcelling.
 */
package com.zendador.mobile.indicator.buildins.commonnavigator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

class CustomNavigator {
    @Keep
    data class LineParam(
        var lineHeight: Float = 0F,
        var lineWidth: Float = 0F,
        var roundRadius: Float = 0F,
        var lineColor: Int = 0,
    ) :
        Parcelable {
        /**
         * Reads must follow the write order, three floats then one int; reordering either side
         * silently swaps values between fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeFloat(lineHeight)
                writeFloat(lineWidth)
                writeFloat(roundRadius)
                writeInt(lineColor)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class LineParamCreator : Parcelable.Creator<LineParam> {
            override fun createFromParcel(parcel: Parcel): LineParam {
                return LineParam(parcel)
            }

            override fun newArray(size: Int): Array<LineParam?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = LineParamCreator()
        }

    }
}

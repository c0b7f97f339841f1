/*
 * List row for a multi-type adapter: itemType picks a city row (CITY, 0) or a letter header
 * (LETTER, 1), and a row is a city unless set otherwise.
 */
package com.zendador.address.data

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class CityWrapper(val city: City, val letter: String, override var itemType: Int = 0) : MultiItemEntity {

    companion object {
        const val CITY = 0
        const val LETTER = 1
    }
}

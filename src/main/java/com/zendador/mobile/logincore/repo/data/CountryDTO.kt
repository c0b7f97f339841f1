/*
 * Groups country items under a category; @Keep stops code shrinking from renaming them.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class CountryDTO(var category: String, var data: MutableList<Item>) {

    @Keep
    data class Item(
        var code: String,
        var name: String,
        var zh: String,
        var eng: String
    )
}

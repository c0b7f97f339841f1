/*
 * Wraps the list of country categories, with names kept under shrinking.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class CountryResponse(var data: MutableList<CountryDTO>)

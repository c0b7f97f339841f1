/*
 * Holds the access and refresh tokens, scope and expiry for one session, and every field is
 * nullable.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class MaxBizCarmenSessionInfo(
    val expires: Long?,
    val scope: String?,
    val accessToken: String?,
    val refreshToken: String?,
)

/*
 * Holds three session ids plus tokens, scope and expiry; all are nullable, so callers must check
 * each one.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class SessionInfo(
    val yzClientSessionId: String?,
    val yzBusinessSessionId: String?,
    val guangSessionId: String?,
    val expires: Long?,
    val scope: String?,
    val accessToken: String?,
    val refreshToken: String?,
)

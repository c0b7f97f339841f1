/*
 * Bundles the session, MaxBizCarmen session and user records, and any of the three may be null.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class LoginInfo(
    val sessionInfo: SessionInfo?,
    val maxBizCarmenSessionInfo: MaxBizCarmenSessionInfo?,
    val userInfo: UserInfo?,
)

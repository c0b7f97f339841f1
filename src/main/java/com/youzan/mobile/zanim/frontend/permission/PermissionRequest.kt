/*
 * Holds the permissions to ask for, the message string resources, the grant callback and the
 * denial strategy.
 */
package com.youzan.mobile.zanim.frontend.permission

import androidx.annotation.StringRes

data class PermissionRequest(
    val permissions: List<String>,
    @StringRes val rationaleMessage: Int,
    @StringRes val deniedMessage: Int = 0,
    val grandAction: () -> Unit,
    val  deniedStrategy: IPermissionDeniedActionStrategy = CommonPermissionDeniedActionStrategy()
)

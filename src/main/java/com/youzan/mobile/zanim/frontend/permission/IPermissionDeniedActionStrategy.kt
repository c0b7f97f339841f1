/*
 * Contract for what happens after a permission request is refused.
 */
package com.youzan.mobile.zanim.frontend.permission

import android.content.Context

interface IPermissionDeniedActionStrategy {

    fun deniedAction(context: Context, request: PermissionRequest, showRationale: Boolean)
}

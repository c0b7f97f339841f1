/*
 * Handles a refused permission: if a rationale should be shown it opens a dialog with the
 * request's rationale text, otherwise it only shows a toast.
 */
package com.youzan.mobile.zanim.frontend.permission

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.youzan.mobile.zanim.R

class CommonPermissionDeniedActionStrategy : IPermissionDeniedActionStrategy {

    override fun deniedAction(context: Context, request: PermissionRequest, showRationale: Boolean) {
        if (showRationale) {
            // Explain why the permission is needed; declining shows the denied message.
            AlertDialog.Builder(context)
                .setMessage(request.rationaleMessage)
                .setPositiveButton(R.string.zanim_allow) { _, _ ->
                }
                .setNegativeButton(R.string.zanim_deny) { _, _ ->
                    if (request.deniedMessage != 0) {
                        Toast.makeText(context, request.deniedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                .show()
        } else {
            // A deniedMessage of 0 means no message resource was given, so nothing is shown.
            if (request.deniedMessage != 0) {
                Toast.makeText(context, request.deniedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

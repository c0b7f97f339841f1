package com.youzan.mobile.zanim.picker.ui

import android.app.AlertDialog
import android.content.Context

/**
 * Asks to verify the shop before a video can be sent: the message, a confirm button with
 * confirmText and, when showCancel, a cancel button.
 */
class VerifyDialog(
        context: Context,
        message: String,
        confirmText: String,
        showCancel: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(confirmText) { d, _ ->
                d.dismiss()
                onConfirm()
            }
            .apply {
                if (showCancel) {
                    setNegativeButton(android.R.string.cancel) { d, _ ->
                        d.dismiss()
                        onCancel()
                    }
                }
            }
            .create()

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}

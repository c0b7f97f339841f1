/*
 * Builds a centred confirmation dialog from an inflated layout and puts the given title in it.
 * Either button dismisses the dialog, and confirm also runs the callback.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.youzan.mobile.zanim.R

class ReConfirmDialog(context: Context?, title: String, val confirm: () -> Unit) : Dialog(context) {
  init {
    val view = LayoutInflater.from(context).inflate(R.layout.zanim_layout_re_confirm, null, false)

    view.findViewById<TextView>(R.id.title)
            .text = title

    view.findViewById<TextView>(R.id.confirm)
            .setOnClickListener {
              dismiss()
              // The callback runs after dismiss, so the dialog is already closed when it executes.
              confirm()
            }

    view.findViewById<TextView>(R.id.cancel)
            .setOnClickListener {
              dismiss()
            }

    setContentView(view)
    window?.setGravity(Gravity.CENTER)
    // A transparent background leaves only the layout's own drawing visible.
    window?.setBackgroundDrawable(ColorDrawable(0))
  }
}

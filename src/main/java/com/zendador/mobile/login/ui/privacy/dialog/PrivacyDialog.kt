/*
 * Shows a modal dialog with privacy text that has clickable links, and records whether the user
 * accepted. The caller must set privacyContent before the dialog is created. onCreateDialog
 * inflates the layout, fills in the text, and wires OK and cancel to dismiss the dialog and then
 * save true or false through PrivacyHelper.
 */
package com.zendador.mobile.login.ui.privacy.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import unnamed.LayoutIds5
import unnamed.PrivacyManager.INSTANCE as PrivacyHelper
import unnamed.StringIds
import unnamed.ViewIds6

class PrivacyDialog : DialogFragment() {

    @JvmField
    var privacyContent: SpannableStringBuilder? = null

    companion object {}

    /**
     * Routed to dismissAllowingStateLoss so the button handlers can close the dialog even after
     * the host's state has been saved, where a plain dismiss would throw.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set together with the dialog flags further down, so that neither back nor an outside
        // touch closes the dialog and the user must press a button.
        isCancelable = false
        val dialog = Dialog(requireActivity())
        dialog.setContentView(LayoutIds5.privacyDialog)
        val mBtnOk = dialog.findViewById<TextView>(ViewIds6.btnOk)
        mBtnOk.text = getString(StringIds.privacyOkText)
        val mBtnCancel = dialog.findViewById<TextView>(ViewIds6.btnCancel)
        val mTVPrivacyPolicy = dialog.findViewById<TextView>(ViewIds6.tvPrivacyPolicy)
        mTVPrivacyPolicy.text = privacyContent
        // A highlight colour of zero is transparent, so tapping a link leaves no coloured box
        // behind.
        mTVPrivacyPolicy.highlightColor = 0
        mBtnOk.setOnClickListener {
            dismiss()
            PrivacyHelper.savePrivacyAccepted(requireContext(), true)
        }
        mBtnCancel.setOnClickListener {
            dismiss()
            PrivacyHelper.savePrivacyAccepted(requireContext(), false)
        }

        // Without this movement method the spans are drawn but taps on them do nothing.
        mTVPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own background shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        return dialog
    }
}

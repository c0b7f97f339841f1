/*
 * Builds the consent dialog from the dialog_privacy layout, showing the styled text given to
 * newInstance and wiring the two buttons. Callers create it through newInstance, which sets the
 * fields before the framework calls onCreateDialog. Each button closes the dialog first, then
 * records true or false through PrivacyManager, so the choice is saved whichever button is
 * pressed.
 */
package com.zendador.mobile.loginconfig.privacy.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zendador.mobile.loginconfig.R
import unnamed.PrivacyManager

/**
 * Modal privacy consent dialog; the user can leave it only through the ok or cancel button, each
 * reporting its choice to PrivacyManager.
 */
class PrivacyDialog : DialogFragment() {
    private var title: String? = null
    private var content: SpannableStringBuilder? = null

    /**
     * Every close goes through dismissAllowingStateLoss, so closing after the activity has saved
     * its state does not throw IllegalStateException.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_privacy)
        val ok = dialog.findViewById<TextView>(R.id.privacy_ok)
        ok.text = getString(R.string.privacy_ok)
        val cancel = dialog.findViewById<TextView>(R.id.privacy_cancel)
        val content = dialog.findViewById<TextView>(R.id.privacy_content)
        content.text = this.content
        // A highlight color of 0 is fully transparent, so tapping a link in the text leaves no
        // colored background.
        content.highlightColor = 0
        ok.setOnClickListener {
            dismiss()
            PrivacyManager.INSTANCE.savePrivacyAccepted(requireContext(), true)
        }
        cancel.setOnClickListener {
            dismiss()
            PrivacyManager.INSTANCE.savePrivacyAccepted(requireContext(), false)
        }
        // Without LinkMovementMethod, clickable spans in the content text would not react to taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val win = dialog.window
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        win?.setBackgroundDrawable(ColorDrawable())
        return dialog
    }

    companion object PrivacyDialogFactory {

        fun newInstance(title: String, content: SpannableStringBuilder): PrivacyDialog {
            val dialog = PrivacyDialog()
            dialog.content = content
            dialog.title = title
            return dialog
        }
    }
}

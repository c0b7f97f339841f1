/*
 * Shows a bottom-sheet style dialog whose body is a SummaryFragment placed in R.id.content. The
 * dialog hands its own arguments to that child unchanged. It adds the child only if none is
 * already in the container, and removes the child when the dialog is destroyed.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.BottomDialog

class SummaryDialogFragment: DialogFragment() {

    companion object {
        /**
         * Argument keys for this dialog's Bundle, visible only inside this module.
         */
        internal const val KEY_CATEGORY = "KEY_CATEGORY"
        internal const val KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"
        internal const val KEY_CONSULT_ID = "KEY_CONSULT_ID"
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the dialog's own theme for the BottomDialog.
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_summary_dialog, container, false)
    }

    override fun onDestroy() {
        // commitAllowingStateLoss lets this removal go through even after the host has saved its
        // state.
        childFragmentManager.findFragmentById(R.id.content)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = SummaryFragment()
        // Every argument given to the dialog is passed straight to the child fragment.
        fragment.arguments = arguments
        // A new child is added only when no child has been restored into the container.
        if (childFragmentManager.findFragmentById(R.id.content) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.content, fragment)
                    .commit()
        }
    }
}

/*
 * Shows the business-side revert hint as a bottom sheet: BottomDialog supplies the window and the
 * business revert layout supplies the content. Once the view exists, the fragment records in local
 * settings that the business side has seen its first revert, and a tap on the guide image
 * dismisses the dialog.
 */
package com.youzan.mobile.zanim.frontend.newconversation.revert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialogFragment

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.BottomDialog
import com.youzan.mobile.zanim.global.GlobalLocalSettings

class MessageRevertBusinessHintDialogFragment : AppCompatDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_revert_business_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity, neither the click listener nor the flag is set.
        activity?.run {
            view.findViewById<ImageView>(R.id.iv_guide).setOnClickListener {
                dismiss()
            }

            // The flag is written as soon as the view is set up, not on dismiss, so simply
            // displaying the hint sets it.
            GlobalLocalSettings.setBusinessFirstReverted(activity!!, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows the customer-side revert hint as a bottom sheet built from BottomDialog and the customer
 * revert layout. When the view is created, it first marks the customer's first revert as seen in
 * local settings and then wires the btn_iknow button to close the dialog.
 */
package com.youzan.mobile.zanim.frontend.newconversation.revert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.BottomDialog
import com.youzan.mobile.zanim.global.GlobalLocalSettings
import com.youzan.wantui.widget.LoadingButton

class MessageRevertCustomerHintDialogFragment : AppCompatDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_revert_customer_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the flag and the listener depend on a host activity; with none, the dialog shows
        // without either.
        activity?.run {
            GlobalLocalSettings.setCustomerFirstReverted(activity!!, true)
            
            view.findViewById<LoadingButton>(R.id.btn_iknow).setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

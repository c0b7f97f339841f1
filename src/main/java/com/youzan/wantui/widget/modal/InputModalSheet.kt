/*
 * Shows a bottom-anchored sheet with a title, a multi-line input with a character limit, and
 * cancel and confirm texts. A text watcher enables confirm in `color_17` only while the input is
 * non-empty. When empty, confirm is disabled and uses `color_15`. Both actions dismiss the sheet
 * and then pass the current text to the listener. `title`, `maxLength` and `initialText` are
 * applied once in `onCreateView`, so they must be set before showing.
 */
package com.youzan.wantui.widget.modal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.youzan.wantui.YzDialogFragment
import com.youzan.wantui.widget.input.MultiLineWithNumberEditText
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.SimpleTextWatcher
import unnamed.WindowAnimations

class InputModalSheet : YzDialogFragment() {
    var title: String = "标题"
    var maxLength:Int = 500
    var initialText:String? = ""
    var listener: InputListener? = null

    /**
     * Assigned in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var inputEt:MultiLineWithNumberEditText

    /**
     * Only gravity and width are changed here; the height keeps whatever the window attributes
     * already hold.
     */
    private fun setupDialogWindow() {
        val properties = dialog!!.window!!.attributes
        // 保证和window的边缘没有空隙
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window!!.setWindowAnimations(WindowAnimations.dialogAnimation)
        properties.gravity = Gravity.BOTTOM
        properties.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutRes4.input_modal_sheet, container, false)

        inputEt = view.findViewById(ResourceIds4.inputEditText)
        // Confirm starts disabled; only the watcher below turns it back on.
        view.findViewById<TextView>(ResourceIds4.confirmText).apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(context, ColorResourceIds2.color_15))
        }

        inputEt.setOnEditListener(object :SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or zero-length text disables confirm. For example, deleting the last
                // character greys it out again.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    with(view.findViewById<TextView>(ResourceIds4.confirmText)) {
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(context, ColorResourceIds2.color_15))
                    }
                } else {
                    with(view.findViewById<TextView>(ResourceIds4.confirmText)) {
                        isEnabled = true
                        setTextColor(ContextCompat.getColor(context, ColorResourceIds2.color_17))
                    }
                }
            }
        })

        // Focus is requested so that the always-visible soft input mode set below opens the
        // keyboard on this field.
        inputEt.editText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // A null `initialText` leaves the field untouched; the default empty string sets empty
        // text.
        initialText?.apply { inputEt.setText(this) }

        // Hands `maxLength` to the custom input's `max` (default 500).
        inputEt.max = maxLength

        view.findViewById<TextView>(ResourceIds4.cancelText).apply {
            // The sheet is dismissed first, then the listener gets the text still held by
            // `inputEt`.
            setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onCancel(this@InputModalSheet, inputEt.text)
                text = "取消"
            }
        }

        // Confirm is reachable only while enabled, so in normal use the listener receives
        // non-empty text.
        view.findViewById<TextView>(ResourceIds4.confirmText).apply {
            setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onConfirm(this@InputModalSheet, inputEt.text)
            }
            text = "确定"
        }


        view.findViewById<TextView>(ResourceIds4.title).text = title
        setupDialogWindow()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    interface InputListener {
        /**
         * `value` is `inputEt.text` read at the moment of the tap.
         */
        fun onConfirm(fragment: DialogFragment, value: String)
        fun onCancel(fragment: DialogFragment, value: String)
    }

    companion object
}

/*
 * Collects a group name in a bottom-styled dialog and hands it to the onName callback when OK is
 * pressed with non-blank text. onViewCreated binds editText and wires both buttons; onResume,
 * which runs after it, sizes the window to 80% of the screen width and brings up the keyboard on
 * the field.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.BottomDialog

class AddGroupDialog : AppCompatDialogFragment() {
    /**
     * A plain field set only by newInstance; an instance recreated by the framework through the
     * empty constructor has it null, and OK then only dismisses.
     */
    var onName: ((String) -> Unit)? = null
    lateinit var editText: EditText

    companion object {
        fun newInstance(onName: (String) -> Unit): AddGroupDialog {
            val dialog = AddGroupDialog()
            dialog.onName = onName
            return dialog
        }
    }

    private fun showKeyboard(focus: View?) {
        if (focus != null) {
            // The field's own context: the call is posted, and the dialog may be gone by then.
            val inputManager = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(focus, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A tap outside the dialog does not close it.
            it.setCanceledOnTouchOutside(false)
        }

        return inflater.inflate(R.layout.zanim_dialog_add_quick_reply_group, container, false)
    }

    override fun onResume() {
        super.onResume()
        val defaultDisplay = dialog!!.window!!.windowManager.defaultDisplay
        var point = Point()
        defaultDisplay.getSize(point)
        val width = point.x
        val layoutParams = dialog!!.window!!.attributes
        // e.g. a 1080-pixel-wide display gives an 864-pixel dialog; the height follows the
        // content.
        layoutParams.width = (width * 0.8).toInt() // 设置宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = layoutParams

        editText.requestFocus()
        // Posted 100 ms later so the window is shown and the field focused before the keyboard is
        // requested.
        editText.postDelayed({ showKeyboard(editText) }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editText = view.findViewById(R.id.content)

        view.findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<Button>(R.id.ok).setOnClickListener {
            val msg = editText.text.toString()
            // Blank or whitespace-only input is rejected with a toast and the dialog stays open.
            if (TextUtils.isEmpty(msg.trim())) {
                Toast.makeText(context, "请输入正确的分组名称", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            onName?.let {
                // The untrimmed text is passed, so leading and trailing spaces reach the callback.
                it(msg)
            }
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * A dialog, anchored to the bottom of the screen, that hosts a DateTimePickerView. onCreate swaps
 * the default PickerConfig for one passed in the arguments. onCreateView gives that config to the
 * picker and wires the cancel and confirm buttons. onStart stretches the window to full width at
 * the bottom with a transparent background.
 */
package com.youzan.wantui.timepicker.wheelview.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import unnamed.DefaultPickerConfig
import unnamed.LayoutRes4
import unnamed.PickerConfig
import unnamed.ResourceIds4

class DateTimePickerDialogFragment : DialogFragment() {

    /**
     * The private setter means that, from outside, only the arguments read in onCreate can replace
     * the default.
     */
    var picConfig: PickerConfig = DefaultPickerConfig.config
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bd ->
            val pc = bd.getSerializable(PICKER_CONFIG_KEY) as? PickerConfig
            pc?.let {
                picConfig = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Throws if the fragment is not shown as a dialog. The title feature must be requested
        // before the dialog's content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated without a parent, so the root's layout size is not applied. onStart sets the
        // window width instead.
        val dialogView = inflater.inflate(LayoutRes4.dateTimePickerDialog, null)
        val dateTimePickerView = dialogView.findViewById<DateTimePickerView>(ResourceIds4.dateTimePicker)

        // The config is assigned before updateWheelTypes, so the wheels are built from it.
        dateTimePickerView.configCenter = picConfig

        dateTimePickerView.updateWheelTypes()

        dateTimePickerView.bottomBtnClickListener = object : DateTimePickerView.BottomBtnClickListener {
            override fun onCancel() {
                dismiss()
            }

            override fun onConfirm() {
                // Confirm builds the result from the current config and shows its display text
                // before closing.
                val sd = picConfig.createPresenter()
                Toast.makeText(activity, sd.displayText, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        return dialogView

    }

    override fun onStart() {
        super.onStart()

        // Window attributes are set here, once the dialog's window exists. Reading, changing and
        // reassigning them applies the bottom gravity and full width.
        val dialogWindow = dialog!!.window!!
        val attributes = dialogWindow.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = attributes
        dialogWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Callers put a serializable PickerConfig under this key in the arguments.
         */
        const val PICKER_CONFIG_KEY = "pic_config"
    }
}

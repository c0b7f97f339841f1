/*
 * Handles a picker item tap: a single-select, non-cancelable modal confirms and closes at once;
 * otherwise the confirm button is enabled only while something is selected.
 */
package com.youzan.wantui.widget.picker

import android.view.View
import com.youzan.wantui.widget.LoadingButton

class SelectionClickListener(private val pickerView: PickerView
                            , private val modal: PickerBottomModal,
                            private val confirmButton: LoadingButton
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (modal.selectMode == PickerMode.SINGLE && !modal.cancelable) {
            modal.confirm()
        } else{
            confirmButton.isEnabled = !pickerView.selectedData.isEmpty()
        }
    }

}

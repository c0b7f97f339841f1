/*
 * Click handler that dismisses the dialog it was called from, if any.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.view.View
import com.youzan.wantui.dialog.utils.BaseDialog
import unnamed.DialogClickListener

class AnnouncementDialogListener : DialogClickListener {
    override fun onClick(yzBaseDialog: BaseDialog?, v: View?): Boolean {
        yzBaseDialog?.dismissDialog()
        return false
    }
}

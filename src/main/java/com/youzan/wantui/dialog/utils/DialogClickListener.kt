/*
 * A one-method callback that a wantui dialog calls for each click; both the dialog and the view
 * may be null.
 */
package com.youzan.wantui.dialog.utils

import android.view.View

/**
 * Told about a click in a wantui dialog; returns true when it handled the click.
 */
interface DialogClickListener {
    fun onClick(yzBaseDialog: BaseDialog?, v: View?): Boolean
}

/*
 * A base fragment that builds a progress dialog handler on first use, from its context, which must
 * be attached by then.
 */
package com.youzan.wantui.widget.progress

import androidx.fragment.app.Fragment
import unnamed.ProgressDialogHandler

abstract class ProgressFragment : Fragment() {

    private val progressHandler: ProgressDialogHandler by lazy { ProgressDialogHandler(context!!) }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

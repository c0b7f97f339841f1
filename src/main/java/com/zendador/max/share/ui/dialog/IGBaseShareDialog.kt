/*
 * Base for bottom share dialogs: it slides in from the bottom, fills the parent height, and once
 * the activity exists it calls the setupShareManager hook, which does nothing unless a subclass
 * overrides it.
 */
package com.zendador.max.share.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zendador.log.L
import com.zendador.max.common.ui.GuangBaseDialogFragment
import com.zendador.max.share.manager.ShareChannel
import unnamed.DialogAnimations

internal abstract class IGBaseShareDialog<T : ViewBinding> : GuangBaseDialogFragment<T>() {

    /**
     * Default channel set that subclasses can copy when no selection is given.
     */
    val platforms = listOf(ShareChannel.WECHAT, ShareChannel.MOMENT, ShareChannel.PROMOTE, ShareChannel.SAVE, ShareChannel.QRCODE)


    override fun getWindowAnimations(): Int {
        return DialogAnimations.BOTTOM_SLIDE
    }

    override fun initData() {
        L.i("IGBasicShareFragment", "initData")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupShareManager()
    }

    protected open fun setupShareManager() {}


    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}

/*
 * A bottom dialog that inserts one of two step layouts into its container and closes on either
 * button. platform is set by show before the dialog appears and is not saved in the arguments, so
 * a recreated dialog falls back to WECHAT.
 */
package com.zendador.max.share.ui.customMaterialComponents

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment
import com.zendador.max.share.databinding.ShShareToWechatFragmentBinding
import com.zendador.max.share.databinding.ShShareToWechatFriendSliceBinding
import com.zendador.max.share.databinding.ShShareToWechatPyqSliceBinding
import com.zendador.max.share.utils.SharePlatform
import unnamed.WeChatShareHelper

/**
 * Shown once the picture-text material is in the gallery and on the clipboard: the steps to post
 * it in a WeChat chat or in Moments, and a button that opens WeChat.
 */
class ShareToWxFragment : GuangBaseBottomDialogFragment<ShShareToWechatFragmentBinding>(), View.OnClickListener {
    private var platform: SharePlatform = SharePlatform.WECHAT

    companion object {
        fun show(fragmentManager: FragmentManager, platform: SharePlatform) {
            ShareToWxFragment().also { it.platform = platform }.show(fragmentManager, "ShareToWxFragment")
        }
    }

    override fun initViewBinding(): ShShareToWechatFragmentBinding = ShShareToWechatFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // Any platform other than PYQ, including the WECHAT default, gets the chat steps.
        val steps = if (platform == SharePlatform.PYQ) {
            ShShareToWechatPyqSliceBinding.inflate(layoutInflater).root
        } else {
            ShShareToWechatFriendSliceBinding.inflate(layoutInflater).root
        }
        viewBinding.container.addView(steps)
        viewBinding.shareTitle.setOnClickListener(this)
        viewBinding.shareCancel.setOnClickListener(this)
    }

    override fun initData() {}

    override fun onClick(v: View) {
        // Both buttons close the dialog. shareTitle also asks WeChatShareHelper to open WeChat
        // first.
        if (v == viewBinding.shareTitle) {
            WeChatShareHelper.INSTANCE.openWeChatApp()
        }
        dismissAllowingStateLoss()
    }
}

/*
 * Shows a bottom board of share channels and hands the one the user picks to an IGShareManager.
 * setupShareManager configures that manager from shareParams, posterInfo and resultCallback, then
 * starts loading the share bitmap. initView builds PlatformItem entries from
 * shareParams.platformList, sizes and lays out the grid, and logs a page view. Tapping an item
 * calls shareWithBiz. The manager's custom-material handler closes this dialog and opens
 * EditShareContentDialog instead. The public fields are read when setupShareManager and initView
 * run, so they must be assigned before then; dismissCallback runs on every dismiss.
 */
package com.zendador.max.share.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.zendador.max.share.R
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.databinding.ShPosterShareBoardBinding
import com.zendador.max.share.manager.IGShareManager
import com.zendador.max.share.manager.ShareChannel
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import kotlin.math.max
import unnamed.DensityUtils
import unnamed.TrackingExtras
import unnamed.PlatformItem
import unnamed.ShareHandler
import unnamed.ShareListener
import unnamed.TrackingClient

/**
 * 多平台海报分享 Dialog.
 * 分享平台由 [ShareParams.platformList] 决定（微信/朋友圈/推广/自定义素材/复制链接/保存图片/视频橱窗等）.
 */
internal class PosterShareDialog : IGBaseShareDialog<ShPosterShareBoardBinding>(), View.OnClickListener {

    /**
     * 分享参数（含埋点参数 trackParams、平台列表 platformList 等）.
     */
    var shareParams: ShareParams? = null

    /**
     * 分享监听
     */
    var posterInfo: ShareListener? = null

    /**
     * 可选平台列表（为空时从 [platforms] 复制）.
     */
    var platforms2: List<ShareChannel>? = null

    /**
     * 回传 Map 结果回调
     */
    var resultCallback: ((Map<String, Any?>) -> Unit)? = null

    /**
     * Rebuilt by initPlatforms; adapter click positions index straight into it, so it must stay
     * the same list that is passed to setList.
     */
    private var shareItems = arrayListOf<PlatformItem>()

    private var platformAdapter = PlatformAdapter()

    /**
     * The handler's lambda parameter shadows the shareParams field, so the edit dialog receives
     * whatever params the manager passes. It dismisses with state loss allowed, so it still works
     * after state has been saved.
     */
    private val shareManager = IGShareManager().apply {
        setCustomMaterialHandler(ShareHandler { shareParams ->
            this@PosterShareDialog.dismissAllowingStateLoss()
            EditShareContentDialog.companion.show(parentFragmentManager, shareParams)
        })
    }

    /**
     * Defaults to a no-op; onDismiss invokes it.
     */
    var dismissCallback: () -> Unit = {}

    /**
     * Returns the dialog itself, so view models obtained through this owner live only as long as
     * the dialog.
     */
    override fun getMViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun initViewBinding(): ShPosterShareBoardBinding {
        return ShPosterShareBoardBinding.inflate(layoutInflater)
    }

    /**
     * Initializes the share manager with the current activity, share parameters, and result callback.
     */
    override fun setupShareManager() {
        // When shareParams is null, cache lookup defaults to true and poster caching defaults to
        // false.
        shareManager.init(requireActivity(), shareParams)
        shareManager.setCacheLookupEnabled(shareParams?.needPosterCache ?: true)
        shareManager.setPosterCacheEnabled(shareParams?.needminiProgramCache ?: false)
        // A listener is set only when posterInfo is non-null; otherwise the manager keeps whatever
        // it already had.
        posterInfo?.let { shareManager.setShareListener(it) }
        viewBinding.root.isVisible = true
        shareManager.loadShareBitmap({}, false)
        shareManager.prepareShare(false)
        shareManager.setMapCallback(resultCallback)
    }

    /**
     * Maps a channel to its icon, label and channel. UP_VIDEO_WINDOW and REMOVE_VIDEO_WINDOW share
     * a label but differ in icon. Any other channel returns null and is left out of the board.
     */
    private fun createPlatformItem(platform: ShareChannel): PlatformItem? {
        return when (platform) {
            ShareChannel.WECHAT -> PlatformItem(
                R.drawable.sh_icon_share_wechat,
                DensityUtils.getString(R.string.sh_wechat),
                ShareChannel.WECHAT,
            )

            ShareChannel.MOMENT -> PlatformItem(
                R.drawable.sh_icon_share_moment,
                DensityUtils.getString(R.string.sh_wechat_friend_circle),
                ShareChannel.MOMENT,
            )

            ShareChannel.PROMOTE -> PlatformItem(
                R.drawable.sh_icon_share_promote,
                DensityUtils.getString(R.string.sh_title_distributor),
                ShareChannel.PROMOTE,
            )

            ShareChannel.CUSTOM_MATERIAL -> PlatformItem(
                R.drawable.sh_icon_share_custom_material,
                DensityUtils.getString(R.string.sh_title_customize_material),
                ShareChannel.CUSTOM_MATERIAL,
            )

            ShareChannel.LINK -> PlatformItem(
                R.drawable.sh_icon_share_copy_link,
                DensityUtils.getString(R.string.sh_copy_link),
                ShareChannel.LINK,
            )

            ShareChannel.SAVE -> PlatformItem(
                R.drawable.sh_icon_share_save,
                DensityUtils.getString(R.string.sh_save_image),
                ShareChannel.SAVE,
            )

            ShareChannel.UP_VIDEO_WINDOW -> PlatformItem(
                R.drawable.sh_icon_share_up_video_window,
                DensityUtils.getString(R.string.sh_public_promotion),
                ShareChannel.UP_VIDEO_WINDOW,
            )

            ShareChannel.REMOVE_VIDEO_WINDOW -> PlatformItem(
                R.drawable.sh_icon_share_cancel,
                DensityUtils.getString(R.string.sh_public_promotion),
                ShareChannel.REMOVE_VIDEO_WINDOW,
            )

            else -> null
        }
    }

    private fun initPlatforms() {
        // Clearing first keeps a repeated call from duplicating items.
        shareItems.clear()
        // Removes PROMOTE from the caller's own list in place, so PROMOTE is never shown even
        // though createPlatformItem can map it. This requires platformList to be a mutable list.
        shareParams?.platformList?.remove(ShareChannel.PROMOTE)
        shareParams?.platformList?.forEach {
            createPlatformItem(it)?.let { platformItem1 ->
                shareItems.add(platformItem1)
            }
        }
    }

    private fun perform(platform: ShareChannel) {
        shareManager.shareWithBiz(platform)
    }

    override fun initView() {
        if (platforms2 == null) {
            platforms2 = ArrayList(platforms)
        }
        viewBinding.root.setOnClickListener(this)
        viewBinding.wechatText.setOnClickListener(this)
        initPlatforms()
        val params = viewBinding.shareList.layoutParams
        // The list height depends on whether a title tip is shown. With no tip, top padding is
        // 24dp and height is 220dp for more than four items or 122dp otherwise. With a tip,
        // padding is 0 and heights are 196dp or 98dp, so each is 24dp less. For example, five
        // items with no tip give 220dp, which is two rows of four columns.
        if (shareParams?.titleTip.isNullOrEmpty()) {
            viewBinding.momentsText.isVisible = false
            viewBinding.shareList.setPadding(
                viewBinding.shareList.paddingLeft,
                DensityUtils.dpToPx(24),
                viewBinding.shareList.paddingRight,
                viewBinding.shareList.paddingBottom
            )
            if (shareItems.size > 4) {
                params.height = DensityUtils.dpToPx(220)
            } else {
                params.height = DensityUtils.dpToPx(122)
            }
        } else {
            viewBinding.momentsText.isVisible = true
            viewBinding.momentsText.text = shareParams?.titleTip
            // top设为0，保留原有的left、right、bottom
            viewBinding.shareList.setPadding(
                viewBinding.shareList.paddingLeft,
                0,
                viewBinding.shareList.paddingRight,
                viewBinding.shareList.paddingBottom
            )
            if (shareItems.size > 4) {
                params.height = DensityUtils.dpToPx(196)
            } else {
                params.height = DensityUtils.dpToPx(98)
            }
        }
        viewBinding.shareList.layoutParams = params
        // Clicks are resolved through shareItems by position, not through the adapter's data.
        platformAdapter.setOnItemClickListener { _, _, position ->
            perform(shareItems[position].channel)
        }
        viewBinding.shareList.adapter = platformAdapter
        // With fewer than four items, the span count equals the item count and 32dp side padding
        // is added; three items give three columns. max(…, 1) keeps an empty list from asking
        // GridLayoutManager for zero spans, which it rejects. Exactly four items take the else
        // branch: four columns and, per the height rule above, one row.
        if (shareItems.size < 4) {
            viewBinding.shareList.layoutManager =
                GridLayoutManager(context, max(shareItems.size, 1))
            viewBinding.shareList.setPadding(
                DensityUtils.dpToPx(32),
                viewBinding.shareList.paddingTop,
                DensityUtils.dpToPx(32),
                viewBinding.shareList.paddingBottom
            )
        } else {
            viewBinding.shareList.layoutManager = GridLayoutManager(context, 4)
        }
        val layoutParams =
            viewBinding.momentsText.layoutParams as ConstraintLayout.LayoutParams
        // On sale, the subtitle and both dividers are hidden and momentsText's bottom margin
        // shrinks from 53dp to 25dp.
        if (shareParams?.isOnSale == true) {
            viewBinding.saveText.isVisible = false
            viewBinding.divider1.isVisible = false
            viewBinding.divider2.isVisible = false
            layoutParams.bottomMargin = DensityUtils.dpToPx(25)
        } else {
            viewBinding.saveText.text = shareParams?.subTitleTip
            layoutParams.bottomMargin = DensityUtils.dpToPx(53)
        }
        viewBinding.momentsText.layoutParams = layoutParams
        platformAdapter.setList(shareItems)
        // trackParams is renamed in place by also before being sent. When shareParams is null,
        // null is passed as the extras.
        TrackingClient.INSTANCE.trackView(
            "Share",
            "ShareCardPage",
            shareParams?.trackParams?.also { TrackingExtras.INSTANCE.renamePageNameInStrings(it) },
            null, null, "share"
        )
    }

    @AutoTrackInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        // Only the backdrop and wechatText close the dialog; grid item taps are handled by the
        // adapter listener.
        if (v == viewBinding.root ||
            v == viewBinding.wechatText
        ) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager's resources after the fragment has been destroyed.
        shareManager.cleanup()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the custom-material handler's
        // dismissAllowingStateLoss.
        dismissCallback()
    }

    companion object
}

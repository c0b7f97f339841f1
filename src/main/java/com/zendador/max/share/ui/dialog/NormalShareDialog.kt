/*
 * Shows a grid of share channels built from shareParams.platformList and hands a tapped channel to
 * an IGShareManager. Callers set shareParams, the callbacks and posterCache before the dialog
 * runs, because initView and setupShareManager read them; setupShareManager is reached through the
 * base class's onActivityCreated. initView turns channels into items, sizes the grid by item count
 * and title tip, and logs a page view. The manager's custom material handler closes this dialog
 * and opens EditShareContentDialog; the manager is cleaned up in onDestroy.
 */
package com.zendador.max.share.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.zendador.max.share.bean.ShareParams
import com.zendador.max.share.databinding.ShBasePosterShareBoardBinding
import com.zendador.max.share.manager.IGShareManager
import com.zendador.max.share.manager.ShareChannel
import unnamed.DensityUtils
import unnamed.ShareIcons
import unnamed.TrackingClient
import unnamed.TrackingExtras
import unnamed.ShareStrings
import unnamed.ShareHandler
import unnamed.PlatformItem as ShareItem
import unnamed.ShareListener

internal class NormalShareDialog : IGBaseShareDialog<ShBasePosterShareBoardBinding>(),
    View.OnClickListener {

    /**
     * Rebuilt by buildShareItems; list positions match the adapter rows, which the click listener
     * relies on.
     */
    private var shareItems: ArrayList<ShareItem>? = ArrayList()
    private val adapter = PlatformAdapter()

    var shareParams: ShareParams? = null
    var trackCallback: ((Map<String, Any>) -> Unit)? = null
    /**
     * Runs after each dismiss, whether it came from the close views or from the custom material
     * handler.
     */
    var dismissCallback : () -> Unit = {}
    /**
     * Set on the manager as its share listener only when non-null.
     */
    var posterCache : ShareListener?= null

    var selectedPlatforms: List<ShareChannel>? = null
    /**
     * Built with the fragment; the handler uses parentFragmentManager, so it only works while this
     * dialog is attached, and it dismisses before showing the edit dialog with the same params.
     */
    private val shareManager = IGShareManager().apply {
        setCustomMaterialHandler(object : ShareHandler {
            override fun handle(params: ShareParams) {
                dismissAllowingStateLoss()
                EditShareContentDialog.companion.show(parentFragmentManager, params)
            }
        })
    }

    /**
     * Maps a channel to its icon and label; QRCODE and any other unlisted channel give null and so
     * never reach the grid. Both video window channels share one label but differ by icon.
     */
    fun createShareItem(channel: ShareChannel): ShareItem? {
        return when (channel) {
            ShareChannel.WECHAT -> ShareItem(
                ShareIcons.wechatIcon, DensityUtils.getStringRes(ShareStrings.wechatLabel), ShareChannel.WECHAT
            )
            ShareChannel.MOMENT -> ShareItem(
                ShareIcons.momentIcon, DensityUtils.getStringRes(ShareStrings.momentLabel), ShareChannel.MOMENT
            )
            ShareChannel.PROMOTE -> ShareItem(
                ShareIcons.promoteIcon, DensityUtils.getStringRes(ShareStrings.promoteLabel), ShareChannel.PROMOTE
            )
            ShareChannel.CUSTOM_MATERIAL -> ShareItem(
                ShareIcons.customMaterialIcon, DensityUtils.getStringRes(ShareStrings.customMaterialLabel), ShareChannel.CUSTOM_MATERIAL
            )
            ShareChannel.LINK -> ShareItem(
                ShareIcons.linkIcon, DensityUtils.getStringRes(ShareStrings.linkLabel), ShareChannel.LINK
            )
            ShareChannel.SAVE -> ShareItem(
                ShareIcons.saveIcon, DensityUtils.getStringRes(ShareStrings.saveLabel), ShareChannel.SAVE
            )
            ShareChannel.UP_VIDEO_WINDOW ->ShareItem(
                ShareIcons.upVideoIcon,DensityUtils.getStringRes(ShareStrings.videoWindowLabel),ShareChannel.UP_VIDEO_WINDOW
            )
            ShareChannel.REMOVE_VIDEO_WINDOW ->ShareItem(
                ShareIcons.removeVideoIcon,DensityUtils.getStringRes(ShareStrings.videoWindowLabel),ShareChannel.REMOVE_VIDEO_WINDOW
            )
            else -> null
        }
    }
    fun buildShareItems() {

        shareItems?.clear()
        // Removes PROMOTE from the params' own list, so the change stays in shareParams; for
        // example [WECHAT, PROMOTE, QRCODE, SAVE] ends as items WECHAT and SAVE.
        shareParams?.platformList?.remove(ShareChannel.PROMOTE)
        shareParams?.platformList?.forEach {
            createShareItem(it)?.let { item -> shareItems?.add(item) }
        }
    }

    fun shareToPlatform(channel: ShareChannel) {
        // Relies on the manager having been initialised in setupShareManager.
        shareManager.shareWithBiz(channel)
    }

    /**
     * 初始化分享管理器
     */
    override fun setupShareManager() {
        shareManager.init(requireActivity(), shareParams)
        // Cache lookup defaults to on when needPosterCache is unset, and poster caching defaults
        // to off when needminiProgramCache is unset.
        shareManager.setCacheLookupEnabled(shareParams?.needPosterCache ?: true)
        shareManager.setPosterCacheEnabled(shareParams?.needminiProgramCache ?: false)
        posterCache?.let { shareManager.setShareListener(it) }
        viewBinding.bottomBar.visibility = View.VISIBLE
        shareManager.loadShareBitmap({}, false)
        shareManager.prepareShare(false)
        shareManager.setMapCallback(trackCallback)
    }

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun initViewBinding(): ShBasePosterShareBoardBinding {
        return ShBasePosterShareBoardBinding.inflate(layoutInflater)
    }


    override fun initView() {
        if (selectedPlatforms == null) {
            selectedPlatforms = ArrayList(platforms)
        }

        viewBinding.bottomBar.setOnClickListener(this)
        viewBinding.firstText.setOnClickListener(this)

        buildShareItems()
        val itemCount = shareItems?.size ?: 0

        val layoutParams = viewBinding.recyclerView.layoutParams
        // Without a title tip the grid gets 24dp top padding and a taller box; with one, the
        // padding is 0 and each height is 24dp less. For example, 5 items and no tip give 220dp,
        // while 3 items with a tip give 98dp; more than 4 items means a second row.
        if (shareParams?.titleTip.isNullOrEmpty()) {
            viewBinding.secondText.visibility = View.GONE
            viewBinding.recyclerView.setPadding(
                viewBinding.recyclerView.paddingLeft, DensityUtils.dp(24),
                viewBinding.recyclerView.paddingRight, viewBinding.recyclerView.paddingBottom
            )
            if (itemCount > 4){
                layoutParams.height = DensityUtils.dp(220)
            }else{
                layoutParams.height = DensityUtils.dp(122)
            }

        } else {
            viewBinding.secondText.visibility = View.VISIBLE
            viewBinding.secondText.text = shareParams?.titleTip
            viewBinding.recyclerView.setPadding(
                viewBinding.recyclerView.paddingLeft, 0,
                viewBinding.recyclerView.paddingRight, viewBinding.recyclerView.paddingBottom
            )
            if (itemCount > 4){
                layoutParams.height = DensityUtils.dp(196)
            }else{
                layoutParams.height = DensityUtils.dp(98)
            }
        }
        viewBinding.recyclerView.layoutParams = layoutParams

        // Falls back to WECHAT only if shareItems is null.
        adapter.setOnItemClickListener {
                _, _, position ->
            shareToPlatform(shareItems?.get(position)?.channel ?: ShareChannel.WECHAT)
        }

        viewBinding.recyclerView.adapter = adapter
        // Under 4 items the span count equals the item count, clamped to 1 because
        // GridLayoutManager rejects a span count below 1, with 32dp side padding to pull the items
        // inward; for example, 2 items give 2 columns. Otherwise 4 columns are used.
        if (itemCount < 4) {
            viewBinding.recyclerView.layoutManager = GridLayoutManager(context, if (itemCount < 1) 1 else itemCount)
            viewBinding.recyclerView.setPadding(
                DensityUtils.dp(32), viewBinding.recyclerView.paddingTop,
                DensityUtils.dp(32), viewBinding.recyclerView.paddingBottom
            )
        } else {
            viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        }

        val layoutParams1 = viewBinding.secondText.layoutParams as ConstraintLayout.LayoutParams
        // On sale hides the subtitle, divider and overlay and uses a 25dp margin under secondText;
        // otherwise the subtitle is shown and the margin is 53dp.
        if (shareParams?.isOnSale == true) {
            viewBinding.thirdText.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
            viewBinding.overlay.visibility = View.GONE
            layoutParams1.bottomMargin = DensityUtils.dp(25)
        } else {
            viewBinding.thirdText.text = shareParams?.subTitleTip
            layoutParams1.bottomMargin = DensityUtils.dp(53)
        }
        viewBinding.secondText.layoutParams = layoutParams1
        adapter.setList(shareItems)

        // trackParams is renamed in place by also before it is sent; a null map is passed as null.
        TrackingClient.INSTANCE.trackView(
            "Share",
            "ShareCardPage",
            shareParams?.trackParams?.also { TrackingExtras.INSTANCE.renamePageNameInStrings(it) },
            null, null, "share"
        )
    }

    override fun onClick(view: View?) {
        // Both the bottom bar and the first text close the dialog.
        if (view == viewBinding.bottomBar || view == viewBinding.firstText) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
       // Releases the manager once the fragment is destroyed.
       shareManager.cleanup()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissCallback()
    }

    companion object
}

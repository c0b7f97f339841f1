/*
 * Shows a goods item's promotion materials in a bottom sheet: an optional HTML description in a
 * web view that can be copied as plain text, plus a pager with one tab each for video, picture and
 * article materials that are present. create sets defaultTab and the Entry, then shows the dialog.
 * initView must run before initData, because only initView creates the fragments list that
 * initData fills and setupViewPager hands to the adapter. The download button's text and enabled
 * state follow the selected page and OnCheckMaterialEvent selections. A download click snapshots
 * the current page's selection into materials, then saves the items one by one, starting the next
 * save from each success callback.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment
import com.zendador.max.goods.databinding.GoodsFragmentPromoteMaterialDetailBinding
import com.zendador.max.goods.detail.adapter.promotion.GoodsPromotionAdapter
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterialSet
import com.zendador.max.goods.detail.data.event.OnCheckMaterialEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer
import com.zendador.mobile.download.DownloadListener
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppResourceIds
import unnamed.BindEventBus
import unnamed.ClipboardHelper
import unnamed.DensityUtils
import unnamed.injectFontStyleTbs
import unnamed.interceptUrl
import unnamed.LoadingDialog
import unnamed.FileDownloader
import unnamed.PictureDownloader
import unnamed.MessageIds
import unnamed.ScreenMetrics
import unnamed.ToastUtils
import unnamed.TrackingClient

/**
 * 商品推广 - 推广素材-底部卡片页面
 */
@BindEventBus
class PromoteMaterialDetailFragment : GuangBaseBottomDialogFragment<GoodsFragmentPromoteMaterialDetailBinding>() {

    // 适配器，用于管理Fragment页面
    private lateinit var goodsFragmentAdapter: GoodsFragmentAdapter
    /**
     * Set through setEntry before the dialog is shown. When it is null, initData builds no tabs
     * and only sizes the content area.
     */
    private var entry: Entry? = null // 页面入参实体
    private var promotionDesc: String? = null // 推广描述文本
    private var defaultTab = 0 // 默认选中的tab索引
    private lateinit var fragments: ArrayList<PromoteMaterialBaseFragment<*>> // Fragment列表
    /**
     * Position in materials of the item being saved. startDownload resets it to 0, and only a
     * successful save advances it, so after an error it still points at the item that failed.
     */
    private var materialIndex = 0 // 当前下载的素材索引
    private var loadingDialog: LoadingDialog? = null // 加载对话框
    /**
     * Snapshot taken when a download starts. Because it is copied out of a HashSet, its order
     * follows set iteration, not the page's selection order.
     */
    private var materials: List<GoodsPromotionMaterial>? = null // 当前需要下载的素材列表


    /**
     * 动态设置底部弹层内容区高度：屏幕高度的 85%
     */
    private fun updateContainerHeight() {
        val displayMetrics = ScreenMetrics.getScreenHeight(requireContext())
        // Truncates toward zero. For example, a screen height of 2000 gives 1700.
        val targetHeight = (displayMetrics * 0.85).toInt()
        val lp = viewBinding.contentLayout.layoutParams
        lp.height = targetHeight
        // The params are assigned back after being changed so the view lays itself out again with
        // the new height.
        viewBinding.contentLayout.layoutParams = lp
    }

    /**
     * Each tab is built only from the Entry. Runs after initView, which has already created
     * fragments and the pager callback.
     */
    override fun initData() {
        val businessEntry = entry
        if (businessEntry != null) {
            // 处理推广描述文本
            businessEntry.promotionDescStr?.let { desc ->
                viewBinding.webView.apply {
                    setContent(desc)
                    visibility = View.VISIBLE
                }
                viewBinding.titleText.visibility = View.VISIBLE
                viewBinding.spacer.visibility = View.VISIBLE
                promotionDesc = desc
            }

            // 准备tab标题和对应的Entry列表
            val tabEntries = ArrayList<GoodsPromotionAdapter.Entry>()
            val titles: MutableList<String> = ArrayList()

            // A null material set, a null list or an empty list all count as absent, so a tab
            // exists only for a non-empty list.
            val hasPictures = !businessEntry.goodsPromotionMaterialSet?.pictureMaterialList.isNullOrEmpty()
            val hasVideos = !businessEntry.goodsPromotionMaterialSet?.videoMaterialList.isNullOrEmpty()
            val hasArticles = !businessEntry.goodsPromotionMaterialSet?.articalMaterialList.isNullOrEmpty()

            // Tabs are added in the order video, picture, article. tabEntries, titles and
            // fragments grow together, so one index means the same tab in all three lists.
            // onPageSelected and startDownload rely on this when they index fragments by pager
            // position.
            if (hasVideos) {
                // selectDefaultTab finds the video tab by itemType 2.
                tabEntries.add(GoodsPromotionAdapter.Entry(2))
                titles.add(
                    DensityUtils.formatString(
                        AppResourceIds.videoTabTitle,
                        businessEntry.goodsPromotionMaterialSet?.videoMaterialList?.size
                    )
                )
                fragments.add(
                    PromoteMaterialVideoFragment.FACTORY.newInstance(businessEntry.goodsPromotionMaterialSet?.videoMaterialList)
                )
            }
            if (hasPictures) {
                tabEntries.add(GoodsPromotionAdapter.Entry())
                titles.add(
                    DensityUtils.formatString(
                        AppResourceIds.pictureTabTitle,
                        businessEntry.goodsPromotionMaterialSet?.pictureMaterialList?.size
                    )
                )
                fragments.add(
                    PromoteMaterialPicFragment.FACTORY.newInstance(businessEntry.goodsPromotionMaterialSet?.pictureMaterialList)
                )
            }
            if (hasArticles) {
                // selectDefaultTab finds the article tab by itemType 3.
                tabEntries.add(GoodsPromotionAdapter.Entry(3))
                titles.add(
                    DensityUtils.formatString(
                        AppResourceIds.articleTabTitle,
                        businessEntry.goodsPromotionMaterialSet?.articalMaterialList?.size
                    )
                )
                fragments.add(
                    PromoteMaterialPublicFragment.FACTORY.newInstance(businessEntry.goodsPromotionMaterialSet?.articalMaterialList)
                )
            }

            // 更新下载按钮状态
            if (hasPictures) {
                // When pictures exist, the button starts in picture mode even though the video tab
                // comes first. The empty list disables it and shows a count of 0. When only
                // articles exist, the button is left as laid out.
                updateDownloadButton(true, 1, emptyList())
            } else if (hasVideos) {
                updateDownloadButton(true, 0, emptyList())
            }
            // 设置ViewPager和TabLayout
            setupViewPager()
            // Called after setupViewPager so the pager already has its adapter when the titles are
            // bound.
            viewBinding.tabLayout.bindViewPager(viewBinding.viewPager.viewPager2, titles)
            selectDefaultTab(tabEntries)
        }
        // Runs whether or not an entry was given.
        updateContainerHeight()
    }

    private fun selectDefaultTab(
        tabEntries: ArrayList<GoodsPromotionAdapter.Entry>
    ) {
        // 计算需要切换到的索引
        val primary = when (defaultTab) {
            0 -> {
                tabEntries.indexOfFirst { it.itemType == 2 }
            }
            1 -> {
                tabEntries.indexOfFirst { it.itemType == 1 }
            }
            2 -> {
                tabEntries.indexOfFirst { it.itemType == 3 }
            }
            else -> {
                0
            }
        }
        // 兜底，若未找到对应tab，默认为0
        val targetIndex = if (primary >= 0) primary else 0
        viewBinding.tabLayout.selectTab(targetIndex)
        // Both the tab strip and the pager are set, so the highlighted tab and the shown page
        // agree.
        viewBinding.viewPager.currentItem = targetIndex
    }

    override fun initView() {
        // Must exist before initData adds pages to it.
        fragments = ArrayList()
        loadingDialog = LoadingDialog(requireActivity())

        viewBinding.apply {
            // 设置左上角图标点击事件
            iconText.setOnClickListener {
                dismiss()
            }

            // 设置复制按钮点击事件
            titleText.setOnClickListener { onCopyClick(it) }

            // 设置ViewPager页面切换监听，用于更新下载按钮状态
            viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val baseFragment = fragments[position]
                    if (baseFragment is PromoteMaterialVideoFragment) {
                        this@PromoteMaterialDetailFragment.updateDownloadButton(
                            true,
                            0,
                            baseFragment.fetchMaterials()
                        )
                    } else if (baseFragment is PromoteMaterialPicFragment) {
                        this@PromoteMaterialDetailFragment.updateDownloadButton(
                            true,
                            1,
                            baseFragment.fetchMaterials()
                        )
                    } else if (baseFragment is PromoteMaterialPublicFragment) {
                        this@PromoteMaterialDetailFragment.updateDownloadButton(
                            false,
                            2,
                            baseFragment.fetchMaterials()
                        )
                    }
                }
            })

            // 设置下载按钮点击事件
            viewBinding.subtitleText.setOnClickListener { onDownloadClick(it) }

            webView.apply {
                setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The content height is passed through dp2px and set as the view's height,
                        // so the web view grows to fit the rendered description instead of
                        // scrolling inside the sheet.
                        val contentHeight: Int = this@apply.getContentHeight()
                        val lp: ViewGroup.LayoutParams = layoutParams
                        lp.height = DensityUtils.dp2px(contentHeight)
                        setLayoutParams(lp)
                        if (view != null) {
                            injectFontStyleTbs(view)
                        }
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        url: String?
                    ): WebResourceResponse? {
                        // A non-null response from interceptUrl is served in place of the request.
                        // Otherwise the default loading applies.
                        interceptUrl(url)?.let { return it }
                        return super.shouldInterceptRequest(view, url)
                    }
                })
            }
        }

        // 跟踪页面浏览事件
        trackPageView()
    }


    /**
     * 复制按钮点击事件处理
     */
    private fun onCopyClick(view: View) {
        // 将HTML文本转换为纯文本
        promotionDesc?.takeIf { it.isNotEmpty() }?.let { desc ->
            val plainText = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            ClipboardHelper.setText(plainText)
            ToastUtils.showToast(DensityUtils.getString(AppResourceIds.copySuccessTip)) // 显示复制成功提示

            // 跟踪复制事件
            TrackingClient.trackEvent(
                "copy_desc",
                "PromoteMaterialDetailPage",
                mapOf(
                    Pair("goods_alias", entry?.goodsAlias ?: "")
                )
            )
        }
    }

    /**
     * 下载按钮点击事件处理
     */
    private fun onDownloadClick(view: View) {
        startDownload()
    }

    /**
     * 开始下载素材
     */
    private fun startDownload() {
        // currentItem indexes fragments, in the same order as the tabs.
        val currentFragment = fragments[viewBinding.viewPager.currentItem]
        // The set drops materials that are equal to each other, so a material selected twice is
        // saved once.
        val set = HashSet<GoodsPromotionMaterial>()
        // 获取当前页面的素材列表
        set.addAll(currentFragment.fetchMaterials())
        materials = ArrayList<GoodsPromotionMaterial>().apply {
            addAll(set)
        }
        materialIndex = 0

        // 根据当前Fragment类型执行不同的下载逻辑
        if (currentFragment is PromoteMaterialPicFragment) {
            loadingDialog?.showState(1, DensityUtils.getString(MessageIds.downloadingPictures))?.show()
            trackDownloadEvent("download_img")
            downloadPictures()
        } else if (currentFragment is PromoteMaterialVideoFragment) {
            loadingDialog?.showState(1, DensityUtils.getString(MessageIds.downloadingVideos))?.show()
            trackDownloadEvent("download_video")
            downloadVideos()
        }
    }

    /**
     * 跟踪下载事件
     */
    private fun trackDownloadEvent(eventName: String) {
        // goods_alias is sent as an empty string when the entry or its alias is null.
        val eventData = mutableMapOf(
            Pair("goods_alias", entry?.goodsAlias ?: "")
        )

        when (eventName) {
            "download_img" -> {
                // The URL list is sent as its toString text. A null materials list gives the text
                // "null".
                eventData["img_urls"] = materials?.map { it.materialUrl }.toString()
            }
            "download_video" -> {
                eventData["video_urls"] = materials?.map {
                    // For tracking only, each video's materialTransUrl is used when present,
                    // otherwise its materialUrl. The save itself uses materialUrl.
                    it.materialTransUrl ?: it.materialUrl
                }.toString()
            }
        }

        TrackingClient.trackEvent(
            eventName,
            "PromoteMaterialDetailPage",
            eventData
        )
    }

    /**
     * 更新下载按钮状态
     * @param isShow 是否显示下载按钮
     * @param type 素材类型：0-视频，1-图片，2-公众号
     * @param materialList 素材列表
     */
    private fun updateDownloadButton(
        isShow: Boolean,
        type: Int,
        materialList: List<GoodsPromotionMaterial>
    ) {
        // Shows or hides the container holding the button. The article page passes false.
        viewBinding.fragmentContainer.visibility = if (isShow) View.VISIBLE else View.GONE
        // Enabled only when at least one material is selected.
        viewBinding.subtitleText.isEnabled = !materialList.isNullOrEmpty()

        // Only types 0 and 1 change the text. Type 2 or any other value keeps the previous label.
        when (type) {
            0 -> viewBinding.subtitleText.text = DensityUtils.formatString(
                AppResourceIds.downloadVideoCount,
                materialList.size
            )
            1 -> viewBinding.subtitleText.text = DensityUtils.formatString(
                AppResourceIds.downloadPictureCount,
                materialList.size
            )
        }
    }

    /**
     * 设置ViewPager和Adapter
     */
    private fun setupViewPager() {
        // 创建适配器并设置给ViewPager
        goodsFragmentAdapter = GoodsFragmentAdapter(requireActivity(), fragments)

        viewBinding.viewPager.apply {
            setAdapter(goodsFragmentAdapter)
        }

        // 设置ViewPager的动画效果
        viewBinding.viewPager.viewPager2.setPageTransformer(StackCardPagerTransFormer())
        // Swiping is turned off. The page changes only through the tab binding or
        // selectDefaultTab.
        viewBinding.viewPager.viewPager2.isUserInputEnabled = false
    }

    /**
     * 下载视频素材
     */
    private fun downloadVideos() {
        // Stops and closes the loading state when there is nothing to save or the index is past
        // the end.
        if (materials.isNullOrEmpty() || materialIndex >= materials!!.size) {
            hideLoading()
            return
        }

        val videoUrl = materials!![materialIndex].materialUrl
        // An empty URL stops the whole chain, not just this item. Later items are not saved and no
        // success state is shown.
        if (videoUrl.isNullOrEmpty()) {
            hideLoading()
            return
        }

        PictureDownloader.saveToGallery(
            requireContext(),
            videoUrl,
            object : DownloadListener {
                override fun onStart() {}
                override fun onProgress(current: Long, total: Long) {}

                override fun onSuccess() {
                    // Only the last item finishes the run. For example, with 3 materials, saves at
                    // indices 0 and 1 each start the next one, and success at index 2 shows the
                    // saved state, lets the page handle its selection, and resets the button to a
                    // disabled count of 0.
                    if (materialIndex == materials!!.size - 1) {
                        loadingDialog?.showState(3, DensityUtils.getString(MessageIds.videosSaved))?.show()
                        fragments[viewBinding.viewPager.currentItem].submitMaterials()
                        updateDownloadButton(true, 0, emptyList())
                    } else {
                        // The next save is started from inside this callback, so saves run one
                        // after another, never in parallel.
                        materialIndex++
                        downloadVideos()
                    }
                }

                // Any failure closes the dialog and shows a toast. No later items are tried.
                override fun onError(msg: String?, error: Throwable?) {
                    loadingDialog?.dismiss()
                    ToastUtils.showToastRes(MessageIds.downloadFailed)
                }
            },
            true
        )
    }

    /**
     * 下载图片素材
     */
    private fun downloadPictures() {
        // Same stop rules as downloadVideos.
        if (materials.isNullOrEmpty() || materialIndex >= materials!!.size) {
            hideLoading()
            return
        }

        val imgUrl = materials!![materialIndex].materialUrl
        if (imgUrl.isNullOrEmpty()) {
            hideLoading()
            return
        }


        FileDownloader.INSTANCE.download(
            imgUrl,
            object : DownloadListener {
                override fun onStart() {}
                override fun onProgress(current: Long, total: Long) {}

                override fun onSuccess() {
                    // Same completion path as the video chain, using the picture message and
                    // button type 1.
                    if (materialIndex == materials!!.size - 1) {
                        loadingDialog?.showState(3, DensityUtils.getString(MessageIds.picturesSaved))?.show()
                        fragments[viewBinding.viewPager.currentItem].submitMaterials()
                        updateDownloadButton(true, 1, emptyList())
                    } else {
                        materialIndex++
                        downloadPictures()
                    }
                }

                // As with videos, one failure ends the whole run.
                override fun onError(msg: String?, error: Throwable?) {
                    loadingDialog?.dismiss()
                    ToastUtils.showToastRes(MessageIds.downloadFailed)
                }
            },
            true,
            ""
        )
    }

    /**
     * 跟踪页面浏览事件
     */
    private fun trackPageView() {
        // Called from initView. Because create sets the entry before show, the alias is normally
        // available here.
        TrackingClient.INSTANCE.trackEnterPage(
            "PromoteMaterialDetailPage",
            mapOf(
                Pair("goods_alias", entry?.goodsAlias ?: "")
            )
        )
    }


    /**
     * 订阅素材选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckMaterial(materialEvent: OnCheckMaterialEvent) {
        updateDownloadButton(true, materialEvent.type, materialEvent.data)
    }

    override fun initViewBinding(): GoodsFragmentPromoteMaterialDetailBinding {
        return GoodsFragmentPromoteMaterialDetailBinding.inflate(layoutInflater)
    }

    /**
     * 设置页面入参实体
     */
    fun setEntry(entry: Entry?) {
        this.entry = entry
    }

    /**
     * ViewModels are scoped to the hosting activity, so they outlive this dialog.
     */
    override fun getMViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    /**
     * 页面参数实体类
     * @param goodsPromotionMaterialSet 推广素材集合
     * @param promotionDescStr 推广描述HTML文本
     * @param goodsAlias 商品别名
     */
    @Keep
    data class Entry(
        val goodsPromotionMaterialSet: GoodsPromotionMaterialSet?,
        val promotionDescStr: String?,
        val goodsAlias: String?
    )


    companion object {

        /**
         * 创建并显示底部弹窗
         * @param manager Fragment管理器
         * @param tab 默认选中的tab索引 (0:视频, 1:图片, 2:公众号)
         * @param entry 页面参数实体
         * @return PromoteMaterialDetailFragment实例
         */
        fun create(
            manager: FragmentManager,
            tab: Int = 0,
            entry: Entry? = null
        ): PromoteMaterialDetailFragment {
            // defaultTab and the entry are set before show, so they are in place when the base
            // class initializes the views.
            return PromoteMaterialDetailFragment().apply {
                defaultTab = tab
                setEntry(entry)
            }.also { it.show(manager, "PromoteMaterialDetailFragment") }
        }
    }

}

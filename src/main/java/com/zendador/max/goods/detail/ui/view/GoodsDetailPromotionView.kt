/*
 * Shows a goods detail promotion block: a promotion description loaded into a web view behind a
 * mask, and tabs of video, picture and article material that swap fragments into one frame. The
 * base class calls shouldShow, initView and bindData; bindData rebuilds list and listTitle in the
 * same order each time. The tab listener picks the fragment by tab position, so its position must
 * match list. initView wires the click handlers and the page-finished callback and sends a
 * tracking event. release destroys the web view before the base release runs.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailPromotionBinding
import com.zendador.max.goods.detail.adapter.promotion.GoodsPromotionAdapter
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionArticleFragment
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionPicFragment
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionVideoFragment
import unnamed.AppResourceIds
import unnamed.ClipboardHelper
import unnamed.ColorIds
import unnamed.GoodsDetailTracker
import unnamed.GoodsDetailUtils
import unnamed.AppLogger
import unnamed.ResUtils
import unnamed.ToastUtils
import unnamed.TrackingClient
import unnamed.ViewIds5

/**
 * # description 商品详情页推广模块
 */
class GoodsDetailPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): GoodsDetailBaseViewLazy<GoodsPromotionPageItemInfo?, GoodsLayoutGoodsDetailPromotionBinding>(context, attrs, defStyleAttr) {

    companion object {

    }

    /**
     * Parallel to listTitle: index i of both describes tab position i. Both are cleared and
     * refilled on every bindData.
     */
    val list: MutableList<GoodsPromotionAdapter.Entry> = arrayListOf()
    val listTitle: MutableList<String> = arrayListOf()

    // Reuses the fragment tagged with the tab index, otherwise builds one per entry type
    fun findOrCreateFragment(list: List<GoodsPromotionAdapter.Entry>, index: Int, manager: FragmentManager): Fragment {
        // The tag is the tab position, the same tag the tab listener passes to replace, so a
        // fragment committed earlier for that position is returned as is.
        val tag = index.toString()
        val fragment = manager.findFragmentByTag(tag)
        if (null != fragment) {
            return fragment;
        }
        // A fragment is built for every entry but only the one at index is returned. An index
        // outside list throws. itemType 1 gives pictures, 2 gives video, any other value gives
        // articles.
        val fragments = list.map {
            when(it.itemType) {
                1 -> GoodsPromotionPicFragment.Companion().instance()
                2 -> GoodsPromotionVideoFragment.Companion().instance()
                else -> GoodsPromotionArticleFragment.Companion().instance()
            }
        }
        return fragments[index]
    }

    /**
     * Default does nothing. It is called with the web view when the subtitle is tapped, so an
     * owner must assign it for that tap to do anything.
     */
    var onClick: (View) -> Unit = {

    }

    /**
     * Skipped when binding is null. The web view is destroyed first, then the base release runs.
     */
    override fun release() {
        binding?.apply {
            webView.destroyWebView()
        }
        super.release()
    }

    override fun createBinding(): GoodsLayoutGoodsDetailPromotionBinding {
        return GoodsLayoutGoodsDetailPromotionBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * False for null info. Example: an empty description and no material gives false; a non-empty
     * description alone gives true.
     */
    fun hasPromotionContent(info: GoodsPromotionPageItemInfo?): Boolean {
        return !info?.promotionDesc.isNullOrEmpty() || info?.hasPromotionMaterial() ?: false
    }

    override fun initView(binding: GoodsLayoutGoodsDetailPromotionBinding, info: GoodsPromotionPageItemInfo?) {
        binding.apply {
            setBackgroundColor(ResUtils.getColor(ColorIds.promotionBackground))
            val p = ResUtils.dp(20)
            setPadding(0, p, 0,p)
            subtitleText.setOnClickListener {
                onClick(webView)
                AppLogger.log("商详：点击打开推广素材弹窗")
            }
            titleText.setOnClickListener {
                // A null description copies an empty string. HTML is parsed and only its plain
                // text goes to the clipboard.
                val desc = info?.promotionDescStr ?: ""
                val fromHtml = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)
                val text = fromHtml.toString();
                ClipboardHelper.setText(text)
                ToastUtils.show(AppResourceIds.copiedTip)
                TrackingClient.trackEvent("copy_desc", "PromoteMaterialDetailPage", mapOf(
                    "goods_alias" to (info?.alias ?: "")
                ))
            }
            promotionTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0. The fragment is only placed when the
                    // view's context is a FragmentActivity; otherwise selecting a tab does
                    // nothing.
                    val index = tab?.position ?: 0
                    (context as? FragmentActivity)?.let { activity ->
                        val fragment = findOrCreateFragment(list, index, activity.supportFragmentManager)
                        // commitAllowingStateLoss lets the replace run even after the activity
                        // saved its state, at the risk of that change being lost on restore.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(ViewIds5.promotionFrame, fragment, "${index}")
                            .commitAllowingStateLoss()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

            // bindData leaves the web view hidden and the mask shown; only a finished page reveals
            // the content.
            webView.onPageFinished = { _: WebView, _: String ->
                binding.webView.visibility = VISIBLE
                binding.maskView.visibility = GONE
                AppLogger.log("onPageFinished " + binding.webView.getContentHeight() + " ")
                GoodsDetailUtils.runAfterDelay(this@GoodsDetailPromotionView)
            }

            // The three flags use the same null-or-empty checks as bindData, so the tracked values
            // match the tabs built there.
            val params = mapOf(
                "hasPic" to !info?.goodsPromotionMaterialSet?.pictureMaterialList.isNullOrEmpty(),
                "hasVideo" to !info?.goodsPromotionMaterialSet?.videoMaterialList.isNullOrEmpty(),
                "hasArticle" to !info?.goodsPromotionMaterialSet?.articalMaterialList.isNullOrEmpty(),
            )
            GoodsDetailTracker.INSTANCE.trackPromotion(params)
        }
    }

    override fun shouldShow(info: GoodsPromotionPageItemInfo?): Boolean {
        return hasPromotionContent(info)
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailPromotionBinding, info: GoodsPromotionPageItemInfo?) {
        binding.apply {

            // descHandled is non-null only when promotionDescStr is non-null. When the Android
            // HTML string is null, no content is set, yet the mask still shows.
            val descHandled = info?.promotionDescStr?.let { desc ->
                info?.promotionDescHtmlStrAndroid?.let{
                    binding.webView.setContentNoWrapper(it)
                }
                binding.webView.visibility = GONE
                binding.maskView.visibility = VISIBLE
            }

            // With no description, both views are hidden, which makes the tab margin below 16dp.
            if (null == descHandled) {
                binding.webView.visibility = GONE
                binding.maskView.visibility = GONE
            }

            visibility = if (hasPromotionContent(info)) VISIBLE else GONE

            // With material, the group and subtitle show and the title hides. Without material,
            // only the title shows.
            group.visibility = if (info?.hasPromotionMaterial() ?: false) VISIBLE else GONE
            titleText.visibility = if (info?.hasPromotionMaterial() ?: false) GONE else VISIBLE
            subtitleText.visibility = if (info?.hasPromotionMaterial() ?: false) VISIBLE else GONE

            list.clear()
            listTitle.clear()
            val hasPic = !info?.goodsPromotionMaterialSet?.pictureMaterialList.isNullOrEmpty()
            val hasVideo = !info?.goodsPromotionMaterialSet?.videoMaterialList.isNullOrEmpty()
            val hasArticle = !info?.goodsPromotionMaterialSet?.articalMaterialList.isNullOrEmpty()
            // This order fixes tab positions. Example: only pictures and articles gives position 0
            // pictures and position 1 articles.
            if (hasVideo) {
                list.add(GoodsPromotionAdapter.Entry(2))
                listTitle.add(ResUtils.getString(AppResourceIds.videoTabTitle, info?.goodsPromotionMaterialSet?.videoMaterialList?.size));
            }
            if (hasPic) {
                list.add(GoodsPromotionAdapter.Entry())
                listTitle.add(ResUtils.getString(AppResourceIds.pictureTabTitle, info?.goodsPromotionMaterialSet?.pictureMaterialList?.size));
            }
            if (hasArticle) {
                list.add(GoodsPromotionAdapter.Entry(3))
                listTitle.add(ResUtils.getString(AppResourceIds.articleTabTitle, info?.goodsPromotionMaterialSet?.articalMaterialList?.size));
            }
            promotionTab.setTitles(listTitle)
            val params = promotionTab.layoutParams as ViewGroup.MarginLayoutParams
            // The 20dp gap is used while the web view or mask is visible, so tabs keep their space
            // above the description area; otherwise 16dp.
            when (webView.visibility == VISIBLE || maskView.visibility == VISIBLE) {
                true -> params.topMargin = ResUtils.dp(20)
                else -> params.topMargin = ResUtils.dp(16)
            }
            promotionTab.layoutParams = params
        }
    }
}

/*
 * Shows the pictures in a ViewPager2 and keeps a position/count text in step with the pager.
 * render builds a new GoodsPreviewAdapter on every call and resets the text to the first page. The
 * page-change callback, registered once in init, updates the text on every swipe. count is cached
 * from the adapter's list, so showIndicator needs no adapter access.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailPicBinding
import com.zendador.max.goods.detail.adapter.Entry
import com.zendador.max.goods.detail.adapter.GoodsPreviewAdapter
import com.zendador.max.goods.detail.data.bean.PicItem

/**
 * The detail page's banner: the goods pictures in a pager with a "position/count" indicator.
 * [transView] is the view the page keeps out of its pull-to-zoom (the indicator).
 */
class GoodsDetailPicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = GoodsLayoutGoodsDetailPicBinding.inflate(LayoutInflater.from(context), this)
    val transView: View? get() = binding.indicatorText
    private var count = 0

    init {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    fun render(banners: List<PicItem>?) {
        // render does nothing when the context is not a FragmentActivity, since the adapter is
        // built from one.
        val activity = context as? FragmentActivity ?: return
        val adapter = GoodsPreviewAdapter(activity) { }
        // A null list becomes an empty adapter list, giving a count of 0.
        adapter.list = banners.orEmpty().map { Entry(it.url, it.thumbnail) }
        count = adapter.list.size
        binding.pager.adapter = adapter
        showIndicator(0)
    }

    private fun showIndicator(position: Int) {
        // The text is hidden for zero or one picture. Example: with 3 pictures, position 1 shows
        // 2/3.
        binding.indicatorText.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.indicatorText.text = "${position + 1}/$count"
    }
}

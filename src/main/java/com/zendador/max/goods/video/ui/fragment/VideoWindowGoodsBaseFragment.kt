/*
 * A base class for a showcase tab fragment. Subclasses supply the binding type and the tab title,
 * while this class keeps the tab's goods status and a single skeleton list built on first use.
 */
package com.zendador.max.goods.video.ui.fragment

import androidx.viewbinding.ViewBinding
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView
import unnamed.DensityUtils
import unnamed.LayoutIds

/**
 * A tab of the Channels showcase (VideoWindowActivity): the goods of one status, with its tab
 * title and the skeleton shown while the list loads.
 */
abstract class VideoWindowGoodsBaseFragment<T : ViewBinding> : GuangBaseFragment<T>() {

    /**
     * Defaults to SELL until the owner sets the tab's status.
     */
    var goodsStatus: VideoWindowGoodsStatus = VideoWindowGoodsStatus.SELL

    /** The tab title; with the count when [pos] is true. */
    abstract fun getStatusText(pos: Boolean): String

    /**
     * Reads the base fragment's binding on each access, so it is valid only while that binding
     * exists.
     */
    val binding: T
        get() = getViewBinding()

    /**
     * Built on first access, which needs an attached fragment for requireContext; later calls
     * return the same view. It holds five placeholder rows spaced 8 dp apart both ways.
     */
    private val skeletonRecyclerView: SkeletonRecyclerView by lazy {
        SkeletonRecyclerView(requireContext()).setItemLayout(LayoutIds.skeleton_goods_item)
            .setDecoration(
                AGDecoration.Builder().setHorizontalSpace(DensityUtils.dp2px(8))
                    .setVerticalSpace(DensityUtils.dp2px(8)).build()
            ).setItemCount(5).apply()
    }

    fun getSkeletonView(): SkeletonRecyclerView = skeletonRecyclerView
}

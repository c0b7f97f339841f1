/*
 * Hands the fragment's own empty view and skeleton view to the state helper, so the fragment
 * decides what those states show.
 */
package com.zendador.max.goods.manager.ui.fragment

import android.content.Context
import android.view.View
import unnamed.StateViewFactory as BaseStateViewFactory

class StateViewFactory(private val fragment: GoodsAddListFragment) : BaseStateViewFactory() {

    override fun createDividerView(context: Context): View {
        return fragment.getEmptyView()
    }

    override fun createSkeletonView(context: Context): View {
        return fragment.skeletonView
    }

}

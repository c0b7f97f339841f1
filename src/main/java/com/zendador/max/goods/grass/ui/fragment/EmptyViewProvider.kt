/*
 * Supplies the fragment's own empty view whenever the state-view factory asks for its view.
 */
package com.zendador.max.goods.grass.ui.fragment

import android.content.Context
import android.view.View
import unnamed.StateViewFactory

class EmptyViewProvider(val fragment: GrassAddGoodsFragment) : StateViewFactory() {
    override fun createDividerView(context: Context?): View? {
        return fragment.getEmptyView()
    }
}

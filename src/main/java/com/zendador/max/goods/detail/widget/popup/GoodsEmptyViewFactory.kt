/*
 * Supplies the tag popup's empty-view root as the state view shown when its label list is empty.
 */
package com.zendador.max.goods.detail.widget.popup

import android.content.Context
import android.view.View
import unnamed.StateViewFactory

internal class GoodsEmptyViewFactory(private val pop: GoodsDetailTagPop) : StateViewFactory() {
    override fun createDividerView(context: Context): View {
        return pop.emptyViewBinding.root
    }
}

/*
 * A style-0 bottom tab that reuses NormalItemView and adds bindData. bindData sets the title and
 * starts two asynchronous loads through loadTabIcon, handing each finished icon to its drawable
 * setter. A blank url leaves that slot unset.
 */
package com.zendador.max.homepage.tab.widget

import android.content.Context
import com.zendador.max.bottomtab.item.NormalItemView

/**
 * Bottom tab of style 0: icon above the title; the icons come from the tab config's urls.
 */
class NormalTab(context: Context) : NormalItemView(context, null) {

    fun bindData(unSelectIconUrl: String?, selectIconUrl: String?, title: String) {
        setTitle(title)
        loadTabIcon(unSelectIconUrl) { setDefaultDrawable(it) }
        loadTabIcon(selectIconUrl) { setSelectedDrawable(it) }
    }
}

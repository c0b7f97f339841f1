package com.youzan.mobile.zanim.frontend.view

import java.lang.ref.WeakReference

/**
 * Keeps the weex card views of the open conversation so that they can be released together when
 * the conversation goes away ([destroy], from the conversation fragment's onDestroy).
 */
object WeexCardRender {

    private val views = mutableListOf<WeakReference<WeexCardView>>()

    internal fun register(view: WeexCardView) {
        views.removeAll { it.get() == null || it.get() === view }
        views.add(WeakReference(view))
    }

    fun destroy() {
        views.forEach { it.get()?.destroy() }
        views.clear()
    }
}

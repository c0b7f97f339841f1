/*
 * Adapts the fragment's view hooks to a StateViewFactory. Each create method first asks the
 * fragment and uses the base factory's view when the fragment returns null.
 */
package com.zendador.max.common.ui.v2

import android.content.Context
import android.view.View

import com.zendador.max.widget.state.view.FailView

import unnamed.StateViewFactory

class FragmentStateViewFactory(private val fragment: BaseFragment<*>) : StateViewFactory() {

    override fun createView(context: Context, type: Int): View {
        return fragment.createCustomView(context, type) ?: super.createView(context, type)
    }

    override fun createDividerView(context: Context): View {
        return fragment.createLoadingView(context) ?: super.createDividerView(context)
    }

    override fun createLoadingView(context: Context): View {
        return fragment.createEmptyView(context) ?: super.createLoadingView(context)
    }

    /**
     * When the result is a FailView, its retry listener is set to call the fragment's onPreload;
     * other view types keep only the retryTask they were built with.
     */
    override fun createFailView(context: Context, retryTask: Runnable): View {
        val failView = fragment.createFailView(context, retryTask) ?: super.createFailView(context, retryTask)
        if (failView is FailView) {
            failView.setOnRetryListener {
                preloadPage()
            }
        }
        return failView
    }

    override fun createSkeletonView(context: Context): View {
        return fragment.createErrorView(context) ?: super.createSkeletonView(context)
    }

    private fun preloadPage() {
        fragment.onPreload()
    }
}

/*
 * Supplies each view for the state layout by asking the activity first and falling back to the
 * default factory view when the activity returns null. A fail view that is a FailView gets a retry
 * listener that calls the activity's onRequestReLoad.
 */
package com.zendador.max.common.ui.v2

import android.content.Context
import android.view.View
import com.zendador.max.widget.state.view.FailView
import unnamed.StateViewFactory

class ReloadStateViewFactory(val activity: BaseActivity<*>) : StateViewFactory() {

    override fun createView(context: Context, layoutId: Int): View {
        return activity.getView(context, layoutId) ?: super.createView(context, layoutId)
    }

    override fun createDividerView(context: Context): View {
        // The divider view slot is filled with the activity's empty view.
        return activity.getEmptyView(context) ?: super.createDividerView(context)
    }

    override fun createLoadingView(context: Context): View {
        return activity.getLoadingView(context) ?: super.createLoadingView(context)
    }

    override fun createFailView(context: Context, runnable: Runnable?): View {
        // The retry listener is set whether the FailView came from the activity or from the
        // default factory.
        return (activity.getNetWorkErrorView(context, runnable) ?: super.createFailView(context, runnable)).apply {
            if (this is FailView) {
                setOnRetryListener {
                    retryLoad(activity)
                }
            }
        }
    }

    override fun createSkeletonView(context: Context): View {
        return activity.getSkeletonView(context) ?: super.createSkeletonView(context)
    }

    companion object {
        fun retryLoad(activity: BaseActivity<*>) {
            activity.onRequestReLoad()
        }
    }
}

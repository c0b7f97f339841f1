package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.scwang.smartrefresh.layout.internal.InternalClassics
import unnamed.FlagHandler
import unnamed.LayoutRes4
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import unnamed.ResourceIds4
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import unnamed.StringRes4

@Suppress("NestedBlockDepth")
class YzClassicFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    InternalClassics<YzClassicFooter>(context, attrs, 0), FlagHandler {

    private var noMoreData = false
    private var pullUpText: String? = null
    private var releaseText: String? = null
    private var loadingText: String? = null
    private var refreshingText: String? = null
    private var noMoreDataText: String? = null

    init {
        View.inflate(context, LayoutRes4.classicFooter, this)
        // OooO is the arrow, OooOO0 the progress view and OooO0oo the title, as bound from these
        // ids.
        OooO = findViewById(ResourceIds4.footerArrow)
        OooOO0 = findViewById(ResourceIds4.footerProgress)
        OooO0oo = findViewById(ResourceIds4.footerTitle)
        pullUpText = context.getString(StringRes4.footerPullUp)
        releaseText = context.getString(StringRes4.footerRelease)
        loadingText = context.getString(StringRes4.footerLoading)
        refreshingText = context.getString(StringRes4.footerRefreshing)
        noMoreDataText = context.getString(StringRes4.footerNothing)
        // The finish and failed strings are loaded but never stored.
        context.getString(StringRes4.footerFinish)
        context.getString(StringRes4.footerFailed)
        OooOO0.animate().interpolator = null
        // The editor preview shows the loading state, while runtime starts in the pull-up state
        // with progress hidden.
        OooO0oo.text = if (isInEditMode) loadingText else pullUpText
        if (isInEditMode) {
            OooO.visibility = View.GONE
        } else {
            OooOO0.visibility = View.GONE
        }
    }

    override fun handleFlag(noMoreData: Boolean): Boolean {
        // Updates the views only on a real change; returning true reports the flag as handled.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            if (noMoreData) {
                OooO0oo.text = noMoreDataText
                OooO.visibility = View.GONE
            } else {
                OooO0oo.text = pullUpText
                OooO.visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val arrowView = OooO
        // In the no-more-data state the no-data text is kept and every refresh state change is
        // ignored.
        if (!noMoreData) {
            when (newState) {
                RefreshState.None -> {
                    arrowView.visibility = View.VISIBLE
                    OooO0oo.text = pullUpText
                    // The arrow points down (180°) for pull-up and flips to 0° at the release
                    // threshold.
                    arrowView.animate().rotation(180f)
                }
                RefreshState.ReleaseToLoad -> {
                    OooO0oo.text = releaseText
                    arrowView.animate().rotation(0f)
                }
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    arrowView.visibility = View.GONE
                    OooO0oo.text = loadingText
                }
                RefreshState.Refreshing -> {
                    OooO0oo.text = refreshingText
                    arrowView.visibility = View.GONE
                }
                RefreshState.PullUpToLoad -> {
                    OooO0oo.text = pullUpText
                    arrowView.animate().rotation(180f)
                }
                else -> {
                }
            }
        }
    }

    override fun OooOOOO(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        if (!noMoreData) {
            // Skipped when there is no more data, so the super behaviour does not run in that
            // state.
            super.OooOOOO(refreshLayout, height, extendHeight)
        }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Returns 0 so the finish state has no delay.
        return 0
    }

    fun setForegroundColor(@ColorInt color: Int) {
        OooO0oo.setTextColor(color)
    }

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
        // Primary colors are applied only when the spinner style equals SpinnerStyle.OooO0o.
        if (OooO0o == SpinnerStyle.OooO0o) {
            super.setPrimaryColors(*colors)
        }
    }
}

/*
 * Pull-up load-more footer for SmartRefreshLayout. It inflates its own layout, binds the arrow,
 * progress and title views inherited from InternalClassics, and changes the title text and arrow
 * rotation as the refresh state changes. The noMoreData flag, set through handleFlag, freezes the
 * footer: while it is true, onStateChanged does nothing and onStartAnimator skips the parent's
 * animation. Texts are read from resources once in init and reused afterwards.
 */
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

    /**
     * Shared by handleFlag, onStateChanged and onStartAnimator; true means noMoreDataText is shown
     * and the arrow is hidden.
     */
    private var noMoreData = false
    private var pullUpText: String? = null
    private var releaseText: String? = null
    private var loadingText: String? = null
    private var refreshingText: String? = null
    private var noMoreDataText: String? = null

    init {
        View.inflate(context, LayoutRes4.classicFooter, this)
        // mArrowView is the arrow, mProgressView the progress view and mTitleText the title, as
        // bound from these ids.
        mArrowView = findViewById(ResourceIds4.footerArrow)
        mProgressView = findViewById(ResourceIds4.footerProgress)
        mTitleText = findViewById(ResourceIds4.footerTitle)
        pullUpText = context.getString(StringRes4.footerPullUp)
        releaseText = context.getString(StringRes4.footerRelease)
        loadingText = context.getString(StringRes4.footerLoading)
        refreshingText = context.getString(StringRes4.footerRefreshing)
        noMoreDataText = context.getString(StringRes4.footerNothing)
        context.getString(StringRes4.footerFinish)
        context.getString(StringRes4.footerFailed)
        // A null interpolator makes the progress view's property animations run with linear
        // timing.
        mProgressView.animate().interpolator = null
        // In the layout editor the footer previews the loading state; at runtime it starts in the
        // pull-up state with the progress view hidden.
        mTitleText.text = if (isInEditMode) loadingText else pullUpText
        if (isInEditMode) {
            mArrowView.visibility = View.GONE
        } else {
            mProgressView.visibility = View.GONE
        }
    }

    override fun handleFlag(noMoreData: Boolean): Boolean {
        // Only a real change touches the views; the method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            if (noMoreData) {
                mTitleText.text = noMoreDataText
                mArrowView.visibility = View.GONE
            } else {
                mTitleText.text = pullUpText
                mArrowView.visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val arrowView = mArrowView
        if (!noMoreData) {
            // Example: pulling past the threshold moves to ReleaseToLoad, so the arrow rotates to
            // 0 degrees and releaseText shows; going back to PullUpToLoad or None rotates it to
            // 180 degrees again.
            when (newState) {
                RefreshState.None -> {
                    arrowView.visibility = View.VISIBLE
                    mTitleText.text = pullUpText
                    arrowView.animate().rotation(180f)
                }
                RefreshState.ReleaseToLoad -> {
                    mTitleText.text = releaseText
                    arrowView.animate().rotation(0f)
                }
                RefreshState.Loading, RefreshState.LoadReleased -> {
                    // The arrow is hidden while loading or refreshing, and the None state makes it
                    // visible again.
                    arrowView.visibility = View.GONE
                    mTitleText.text = loadingText
                }
                RefreshState.Refreshing -> {
                    mTitleText.text = refreshingText
                    arrowView.visibility = View.GONE
                }
                RefreshState.PullUpToLoad -> {
                    mTitleText.text = pullUpText
                    arrowView.animate().rotation(180f)
                }
                else -> {
                }
            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        // No animation starts while the no-more-data text is showing.
        if (!noMoreData) {
            super.onStartAnimator(refreshLayout, height, extendHeight)
        }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Returns 0 without changing any view, whatever the value of success.
        return 0
    }

    fun setForegroundColor(@ColorInt color: Int) {
        // Only the title's text color changes; the arrow and progress views keep their own colors.
        mTitleText.setTextColor(color)
    }

    override fun setPrimaryColors(@ColorInt vararg colors: Int) {
        // Primary colors are applied only when the spinner style equals SpinnerStyle.FixedBehind.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(*colors)
        }
    }
}

/*
 * Pull-to-refresh header that inflates a layout with a title, a last-update line, an arrow and a
 * progress image, then rewrites them as the refresh layout reports changes. The constructor fills
 * the texts and the date format. onStateChanged swaps the title and arrow for each RefreshState,
 * and onFinish shows the result and, on success, restamps the time. setEnableLastUpdateTime
 * toggles the time line and asks the kernel to remeasure.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.scwang.smartrefresh.layout.internal.InternalClassics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.Layouts
import unnamed.ViewIds
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

class YzClassicHeader : InternalClassics<YzClassicHeader>, RefreshHeader {
    private var lastUpdateText: TextView
    private var lastUpdateTime: Date? = null
    private var enableLastUpdateTime: Boolean = false
    private var pullDownText: String
    private var loadingText: String
    private var releaseToRefreshText: String
    private var refreshSuccessText: String
    private var refreshFailText: String
    private var releaseToTwoLevelText: String
    private var refreshingText: String
    private var lastUpdateFormat: String
    private var dateFormat: DateFormat

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        enableLastUpdateTime = true
        // Inflation must come before the findViewById calls below, which look the views up inside
        // the inflated layout.
        View.inflate(context, Layouts.layout_classic_header, this)

        mTitleText = findViewById(ViewIds.classic_header_title)
        lastUpdateText = findViewById(ViewIds.classic_header_update_time)
        mArrowView = findViewById<ImageView>(ViewIds.classic_header_arrow)
        mProgressView = findViewById<ImageView>(ViewIds.classic_header_progress)

        pullDownText = "下拉可以刷新"
        loadingText = "正在加载..."
        releaseToRefreshText = "释放立即刷新"
        refreshSuccessText = "刷新完成"
        refreshFailText = "刷新失败"
        releaseToTwoLevelText = "释放进入二楼"
        refreshingText = "正在刷新..."
        // The non-ASCII prefix holds no pattern letters, so SimpleDateFormat copies it literally;
        // y, M and d print without padding and HH:mm is 24-hour time.
        lastUpdateFormat = "上次更新 y-M-d HH:mm"
        dateFormat = SimpleDateFormat(lastUpdateFormat, Locale.getDefault())

        mProgressView.animate().interpolator = null
        lastUpdateText.visibility = if (enableLastUpdateTime) View.VISIBLE else View.GONE
        // In the layout editor the header previews its refreshing look with the arrow hidden; at
        // runtime it starts in the pull-down look with the progress image hidden.
        mTitleText.text = if (isInEditMode) refreshingText else pullDownText
        if (isInEditMode) {
            mArrowView.visibility = View.GONE
        } else {
            mProgressView.visibility = View.GONE
        }
        // Stamps the creation time so lastUpdateTime is non-null from here on, which lets onFinish
        // restamp it on every successful finish.
        setLastUpdateTime(Date())
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            mTitleText.text = refreshSuccessText
            lastUpdateTime?.let { setLastUpdateTime(Date()) }
        } else {
            mTitleText.text = refreshFailText
        }
        return super.onFinish(refreshLayout, success)
    }

    override fun onStateChanged(layout: RefreshLayout?, oldState: RefreshState?, newState: RefreshState?) {
        val mLastUpdateText = lastUpdateText
        // A null newState throws NullPointerException; states not listed fall to the empty branch
        // and leave the views untouched.
        when (newState!!) {
            RefreshState.None -> {
                mLastUpdateText.visibility =
                        if (enableLastUpdateTime) View.VISIBLE else View.GONE
                mTitleText.text = pullDownText
                mArrowView.visibility = View.VISIBLE
                mArrowView.animate().rotation(0f)
            }
            RefreshState.PullDownToRefresh -> {
                mTitleText.text = pullDownText
                mArrowView.visibility = View.VISIBLE
                mArrowView.animate().rotation(0f)
            }
            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                mTitleText.text = refreshingText
                mArrowView.visibility = View.GONE
            }
            RefreshState.ReleaseToRefresh -> {
                mTitleText.text = releaseToRefreshText
                // Flipping the arrow by 180 degrees marks that releasing now triggers a refresh;
                // the None, pull-down and two-level states animate it back to 0.
                mArrowView.animate().rotation(180f)
            }
            RefreshState.ReleaseToTwoLevel -> {
                mTitleText.text = releaseToTwoLevelText
                mArrowView.animate().rotation(0f)
            }
            RefreshState.Loading -> {
                mArrowView.visibility = View.GONE
                mLastUpdateText.visibility =
                        if (enableLastUpdateTime) View.INVISIBLE else View.GONE
                mTitleText.text = loadingText
            }
            else -> {
            }
        }
    }

    override fun setPrimaryColor(@ColorInt primaryColor: Int): YzClassicHeader {
        // Keeps the RGB bits and forces alpha 0xCC, so 0xFF336699 becomes 0xCC336699 for the time
        // line.
        lastUpdateText.setTextColor((primaryColor and 0xffffff) or 0xcc000000.toInt())
        return super.setPrimaryColor(primaryColor)
    }

    fun setLastUpdateTime(time: Date): YzClassicHeader {
        lastUpdateTime = time
        lastUpdateText.text = dateFormat.format(time)

        return this
    }

    fun setEnableLastUpdateTime(enable: Boolean): YzClassicHeader {
        enableLastUpdateTime = enable
        lastUpdateText.visibility = if (enable) View.VISIBLE else View.GONE
        // Hiding or showing the time line changes the header height, so the kernel remeasures it;
        // before a kernel is set the call is skipped.
        if (mRefreshKernel != null) {
            mRefreshKernel!!.requestRemeasureHeightFor(this)
        }
        return this
    }

    /**
     * Sets both texts to the exact colour, alpha included, unlike setPrimaryColor, which fixes the
     * time line's alpha.
     */
    fun setForegroundColor(@ColorInt primaryColor: Int) {
        lastUpdateText.setTextColor(primaryColor)
        mTitleText.setTextColor(primaryColor)
    }
}

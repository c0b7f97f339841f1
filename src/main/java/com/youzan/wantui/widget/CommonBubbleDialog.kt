/*
 * Shows a bubble-shaped popup dialog beside an anchor view, with its arrow pointing at that
 * anchor. Callers chain the setters and then show it. onCreate picks the content view and the edge
 * margin. onCreateDialog builds a title-less, undimmed, transparent window pinned to the top-start
 * corner, and onCreateView puts the content into the BubbleLayout and then calls layoutDialog.
 * layoutDialog measures the bubble, compares the anchor's screen position with the screen size to
 * pick a side, sets the window x/y, and moves the arrow when the bubble would cross a screen edge;
 * onDismiss empties the container so the same content view can be added again.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.youzan.wantui.R
import com.youzan.wantui.YzDialogFragment
import kotlin.math.max
import kotlin.math.min
import unnamed.ScreenUtils

open class CommonBubbleDialog : YzDialogFragment() {
    /**
     * Lazy because resources can only be read once the fragment is attached; every placement adds
     * it as extra space between anchor and bubble.
     */
    protected val marginToAnchor by lazy { resources.getDimension(R.dimen.dp_24).toInt() }

    /**
     * Assigned in onCreateView, and layoutDialog, the measure helpers and onDismiss all need it to
     * be set first.
     */
    protected lateinit var mContainer: BubbleLayout

    /**
     * The anchor the bubble points at; layoutDialog dereferences it and reads its measured size,
     * so it must be set and already laid out before the dialog is shown.
     */
    protected var clickView: View? = null

    protected var customView: View? = null
    /**
     * Inflated only when no custom view is present; with neither one set, inflating id 0 throws.
     */
    protected var contentLayoutId = 0

    /**
     * 气泡方向 1=上下方向自动 其他=左右方向自动
     */
    protected var direction = 1
    /**
     * Zero counts as unset for both colour and triangle height, because onCreateView forwards only
     * nonzero values to the container.
     */
    protected var bubbleColor = 0
    protected var triangleHeight = 0

    //距离屏幕边缘距离 不能小于这个值
    private var edgeMargin = 0

    //锚点间距
    private var anchorGap = 0


    /**
     * A view set here is replaced in onCreate when getAddView returns non-null.
     */
    fun setCustomView(view: View): CommonBubbleDialog {
        customView = view
        return this
    }

    /**
     * 获得状态栏的高度
     */
    private val defaultStatusBarHeight: Int
        get() {
            //获取status_bar_height资源的ID
            val resourceId = context!!.resources.getIdentifier("status_bar_height", "dimen", "android")
            var height = 0
            // Falls back to 24dp when the platform has no status_bar_height dimen.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                height = context!!.resources.getDimensionPixelSize(resourceId)
            } else {
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f, Resources.getSystem().displayMetrics
                ).toInt()
            }

            return height
        }


    fun setBubbleColor(@ColorInt bubbleColor: Int): CommonBubbleDialog {
        this.bubbleColor = bubbleColor
        return this
    }

    fun setClickView(clickView: View): CommonBubbleDialog {
        this.clickView = clickView
        return this
    }

    /**
     * 气泡方向 1=上下方向自动 其他=左右方向自动
     *
     * @param direction
     */
    fun setDirection(direction: Int): CommonBubbleDialog {
        this.direction = direction
        return this
    }

    fun setTriangleHeight(triangleHeight: Int): CommonBubbleDialog {
        this.triangleHeight = triangleHeight
        return this
    }

    /**
     * UNSPECIFIED lets the bubble take its natural size, and remeasuring on each call returns the
     * size of the current content.
     */
    protected fun getMeasureHeight(): Int {
        mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return mContainer.measuredHeight
    }

    protected fun getMeasuredWidth(): Int {
        mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return mContainer.measuredWidth
    }

    //获取当前Activity界面的statubar高度
    protected fun getStatusBarHeight(): Int {
        // The content view's y inside its window is taken as the status bar height; when it reads
        // 0 (no content view found, or it sits at the top) the system dimen is used instead.
        val view = activity?.window?.decorView?.findViewById<View>(Window.ID_ANDROID_CONTENT)
        val location = IntArray(2)
        view?.getLocationInWindow(location)
        val statusBarHeight = location[1]
        return if (statusBarHeight != 0) {
            statusBarHeight
        } else {
            defaultStatusBarHeight
        }
    }

    /**
     * Must run after the dialog exists and mContainer holds its content; positions come from the
     * anchor's screen coordinates, and window y is that screen y minus the status bar height.
     */
    @SuppressLint("ResourceType")
    protected fun layoutDialog() {
        var outPos = IntArray(2)
        val actualXY = IntArray(2)
        clickView?.getLocationInWindow(outPos)
        clickView!!.getLocationOnScreen(actualXY)

        val screenHeight = ScreenUtils.getRealScreenHeight(context!!)
        val clickViewHeight = clickView!!.measuredHeight
        val clickViewWidth = clickView!!.measuredWidth
        val bubbleHeight = getMeasureHeight()
        val bubbleWidth = getMeasuredWidth()
        val screenWidth = ScreenUtils.getScreenWidth(context!!)
        val window = dialog!!.window!!
        //背景透明
        window.setBackgroundDrawable(ColorDrawable(0))
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes

        if (direction == 1) {
            // Example: anchor at screen y 1500 and 100 tall, bubble 300, status bar 60,
            // marginToAnchor 72, screen 1920: 1500+100+300+60+72 = 2032 > 1920, so the bubble goes
            // above at y = 1500−60−300−0−72 = 1068.
            if (actualXY[1] + clickViewHeight + bubbleHeight + getStatusBarHeight() + marginToAnchor > screenHeight) {
                //超出屏幕 按在中心点向上
                //向上
                mContainer.setDirection(4)

                layoutParams.y = (actualXY[1] - getStatusBarHeight() - bubbleHeight - anchorGap - marginToAnchor)
                // Centres the bubble over the anchor: anchor x plus half the anchor width minus
                // half the bubble width.
                layoutParams.x = (actualXY[0] + clickViewWidth / 2 - bubbleWidth / 2)
            } else {
                //向下
                mContainer.setDirection(2)
                layoutParams.y = (actualXY[1] - getStatusBarHeight() + clickViewHeight + anchorGap + marginToAnchor)
                layoutParams.x = (actualXY[0] + clickViewWidth / 2 - bubbleWidth / 2)
            }


            // Example: screen 1080, anchor x 1000 and width 60, bubble 400, edgeMargin 48:
            // 1000+200+30 = 1230 > 1080, so the offset is min(200−48, 200−(1080−1000−30)) =
            // min(152, 150) = 150, the overflow past the right edge capped at half the bubble
            // width minus edgeMargin.
            if (actualXY[0] + bubbleWidth / 2 + clickViewWidth / 2 > screenWidth) {
                val min = min((bubbleWidth / 2 - edgeMargin).toFloat(), (bubbleWidth / 2 - (screenWidth - actualXY[0] - clickViewWidth / 2)).toFloat())
                //超出屏幕右边，移动箭头
                mContainer.setOffsetX(min)
            } else if (actualXY[0] + clickViewWidth / 2 - bubbleWidth / 2 < 0) {
                // The left case gives a negative offset: the bubble's left edge position, which is
                // below 0, floored at edgeMargin minus half the bubble width.
                val max = max((edgeMargin - bubbleWidth / 2).toFloat(), actualXY[0] + (clickViewWidth * 1f - bubbleWidth * 1f) / 2f)
                //超出屏幕左边，移动箭头
                mContainer.setOffsetX(max)
            }
        } else {
            // The left side is chosen only when the anchor's x leaves room for the whole bubble
            // width; otherwise the bubble goes to the right of the anchor.
            if (actualXY[0] > bubbleWidth) {
                //向左
                mContainer.setDirection(3)
                layoutParams.x = (actualXY[0] - bubbleWidth - anchorGap - marginToAnchor)
                // Centres the bubble vertically on the anchor.
                layoutParams.y = (actualXY[1] + clickViewHeight / 2 - bubbleHeight / 2 - getStatusBarHeight())
            } else {
                //向右
                mContainer.setDirection(1)
                layoutParams.x = (actualXY[0] + clickViewWidth + anchorGap + marginToAnchor)
                layoutParams.y = (actualXY[1] + clickViewHeight / 2 - bubbleHeight / 2 - getStatusBarHeight())
            }

            // Mirrors the horizontal clamp on the vertical axis: overflow at the top gives a
            // negative offset floored at edgeMargin minus half the height, and overflow at the
            // bottom gives a positive one capped at half the height minus edgeMargin.
            if (actualXY[1] + clickViewHeight / 2 - bubbleHeight / 2 - getStatusBarHeight() < 0) {
                //超出屏幕上边缘 箭头应该上移
                val max = max((edgeMargin - bubbleHeight / 2).toFloat(), clickViewHeight * 1f / 2f + actualXY[1] - getStatusBarHeight() - bubbleHeight * 1f / 2)
                mContainer.setOffsetY(max)
            } else if (actualXY[1] + clickViewHeight / 2 + bubbleHeight / 2 > screenHeight) {
                //超出屏幕下边界 箭头下移
                val min = min((bubbleHeight / 2 - edgeMargin).toFloat(), actualXY[1] + clickViewHeight * 1f / 2 + bubbleHeight * 1f / 2 - screenHeight)
                mContainer.setOffsetY(min)
            }
        }

        // Fixes the window to the measured bubble width, replacing the WRAP_CONTENT set in
        // onCreateDialog.
        layoutParams.width = bubbleWidth

        window.attributes = layoutParams
        window.setWindowAnimations(R.style.AnimationRightPopup)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null getAddView result wins over setCustomView. edgeMargin is set here so it is
        // ready before onCreateView calls layoutDialog.
        customView = getAddView(context!!) ?: customView
        edgeMargin = resources.getDimension(R.dimen.dp_16).toInt()
        super.onCreate(savedInstanceState)
    }

    /**
     * Subclass hook that supplies content; null keeps whatever setCustomView gave.
     */
    open fun getAddView(context: Context): View? {
        return null
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!

        val lp = window.attributes
        // No dim and a transparent background leave only the bubble visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //背景透明
        window.setBackgroundDrawable(ColorDrawable(0))
        lp.dimAmount = 0f
        // TOP|START makes the x/y set in layoutDialog offsets from the top-left corner.
        lp.gravity = Gravity.TOP or Gravity.START
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.popup_bubble_view, null)
        mContainer = view.findViewById(R.id.content_layout)
        // Inflated against mContainer for its layout params but not attached, since addView below
        // attaches it.
        customView = customView ?: inflater.inflate(contentLayoutId, mContainer, false)
        if (bubbleColor != 0) {
            mContainer.setBubbleColor(bubbleColor)
        }
        if (triangleHeight != 0) {
            mContainer.setTriangleHeight(triangleHeight)
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 2
        layoutParams.bottomMargin = 2
        customView?.layoutParams = layoutParams
        mContainer.addView(customView)
        // Runs after the content is added so the measurement includes it.
        layoutDialog()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches customView so the same instance can be added again on the next show; addView
        // throws for a view that still has a parent.
        mContainer.removeAllViews()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * Returns a bare instance; configuration comes from the chained setters.
         */
        fun newInstance(): CommonBubbleDialog {
            val commonBubbleDialog = CommonBubbleDialog()
            return commonBubbleDialog
        }
    }
}

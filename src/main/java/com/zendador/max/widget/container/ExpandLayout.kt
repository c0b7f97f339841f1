/*
 * Expands or collapses a LinearLayout's content view by writing that view's layout height
 * directly. When expanded, the height is the content's own measured height; when collapsed, it is
 * a height the caller supplies. The measurement is deferred with post so it reads sizes after
 * layout. reset, which the constructor runs, makes the layout itself the content view and
 * collapses it. interceptTouch decides whether children see touch events, and detaching from the
 * window cancels any animator the layout holds.
 */
package com.zendador.max.widget.container

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.zendador.log.L

class ExpandLayout : LinearLayout {
    private var contentView: View? = null

    var expanded: Boolean = false

    private var contentHeight:Int = 0

    private var animator: ValueAnimator? = null


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Running reset here means contentView is this layout from construction onward, so the let
        // block in setViewDimensions has a view to work on.
        reset()
    }

    /**
     * The requested height applies only while collapsed; when expanded, the content keeps its own
     * measured height.
     */
    private fun setViewDimensions(height: Int) {
        val base = getChildAt(0)
        contentView?.let { content ->
            content.post {
                // base is the first child; updateHeight only logs its height.
                updateHeight(base, this, content, height)
            }
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
        // Dropping the reference after cancelling means a second call, or a later detach, does
        // nothing.
        animator = null
    }

    fun reset() {
        contentView = this
        expanded = false
    }


    /**
     * This writes into the view's existing layoutParams rather than replacing them, so the view
     * must already have params; requestLayout then makes the new height take effect.
     */
    fun setViewHeight(v: View?, height: Int) {
        if (v == null) {
            return
        }
        val params = v.layoutParams
        params.height = height
        v.requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        val childCount = childCount
        // An inflated layout with no children is rejected, because setViewDimensions reads child
        // 0.
        if (childCount < 1) {
            throw RuntimeException("ExpandLayout 子view个数必须大于0!!")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes every gesture away from the children; the default false passes
        // touches through.
        return interceptTouch
    }

    var interceptTouch = false

    companion object {

        /**
         * The content's measured height is stored on the instance before choosing, e.g. content
         * 400 and otherHeight 120 gives height 400 when expanded and 120 when collapsed.
         */
        fun updateHeight(
            base: View, needUpdateHeightReference: ExpandLayout, contentView: View, otherHeight: Int,
        ) {
            val baseHeight = base.measuredHeight
            needUpdateHeightReference.contentHeight = contentView.measuredHeight
            L.d("ExpandLayout", "获取内容布局" + needUpdateHeightReference.contentHeight + "-----" + otherHeight + "----" + baseHeight)
            needUpdateHeightReference.setViewHeight(contentView, if (
                needUpdateHeightReference.expanded) needUpdateHeightReference.contentHeight else otherHeight)
        }
    }

    fun setAnimationDuration(duration: Long) {

    }

    /**
     * A listener for when an ExpandLayout's state has been toggled.
     */
    interface OnToggleExpandListener {

    }

    fun setOnToggleExpandListener(listener: OnToggleExpandListener) {

    }
}

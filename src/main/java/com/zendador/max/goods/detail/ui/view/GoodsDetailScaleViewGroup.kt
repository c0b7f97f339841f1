/*
 * Moves nestedView's bottom margin between its starting value and a quarter of the target height
 * above it while nested scrolls and flings arrive, ahead of the superclass. Deltas build up in an
 * unclamped transY, and notifyMarginChanged clamps that value, writes it through a ConstraintSet
 * and reports the offset. Flings run on an OverScroller stepped in computeScroll, and nestedView
 * must be set first so the starting margin is known.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zendador.log.L
import com.zendador.max.widget.container.ScaleViewGroup
import unnamed.ViewIds

/**
 *  description : 商详缩放容器，嵌套滚动和fling时调整nestedView的底部margin
 */
class GoodsDetailScaleViewGroup @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttrs: Int = 0) : ScaleViewGroup(context, attributeSet, defStyleAttrs) {
    private val scroller = OverScroller(context)

    var transListener: (Int) -> Unit = {}

    private var transY = 0

    private var initialMargin = 0

    var nestedView: View? = null
        set(value) {
            field = value
            // Without margin layout params the starting margin is 0, and transY restarts at the
            // new starting margin.
            initialMargin = (value?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            transY = initialMargin
        }

    private val slideGap: Int
        get() = (mTargetViewHeight * 0.25f + initialMargin).toInt()

    private val limitedMargin: Int
        get() {
            val gap = slideGap
            // With a target height of 800 and a starting margin of 40, slideGap is 240, so a raw
            // transY of 300 gives 240 and a raw transY of 10 gives 40.
            return if (transY < initialMargin) initialMargin else if (transY > gap) gap else transY
        }


    // 先自身消费，剩余交给父类，父类未消费时再尝试一次
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        handleNestedScroll(dy, consumed)
        super.onNestedPreScroll(target, dx, dy - consumed[1], consumed)
        // Retries against whatever state the superclass left when neither pass consumed anything.
        if (consumed[1] == 0) {
            handleNestedScroll(dy, consumed)
        }
    }

    override fun isChildScrollableVertically(): Boolean {
        return false
    }

    /**
     * Takes the whole delta while the child is at its top and no drag runs. Because transY is not
     * clamped, 230 plus 30 becomes 260 while the margin stays 240, and upward deltas are refused
     * until transY falls back under the gap.
     */
    private fun handleNestedScroll(delta: Int, consumed: IntArray) {
        val pushUp = delta > 0
        val parentIsNotAni = !isDragging()
        val upCheck = pushUp && isChildAtTop() && transY <= slideGap && parentIsNotAni
        val downCheck = !pushUp && isChildAtTop() && transY >= initialMargin && parentIsNotAni
        L.d("GoodsDetailScaleViewGroup", "upCheck:$upCheck,downCheck:$downCheck transY:$transY" + " parentIsNotAni:$parentIsNotAni isChildCanScroll:${isChildAtTop()}}")

        if (upCheck || downCheck) {
            transY += delta
            consumed[1] = delta
            notifyMarginChanged()
        }
    }

    private fun setBottomMargin(margin: Int) {
        nestedView?.run {
            // Without a ConstraintLayout parent nothing changes; otherwise the margin goes to the
            // constraint of ViewIds.nestedViewId.
            val constraintLayout = parent as? ConstraintLayout ?: return
            // margin通过ConstraintLayout修改
            ConstraintSet().run {
                clone(constraintLayout)
                setMargin(ViewIds.nestedViewId, ConstraintSet.BOTTOM, margin)
                applyTo(constraintLayout)
            }
        }
    }

    override fun onFlingOverscroll(distance: Int, velocity: Int) {
        if (!isChildAtTop()) {
            return
        }

        val margin = limitedMargin
        if (isAtEdge()) {
            // fling结束
            scroller.forceFinished(true)
            L.d("GoodsDetailScaleViewGroup", "velocity forceFinished")
            return
        }
        // The fling has no bounds here; computeScroll, reached through postInvalidate, stops it at
        // the edges.
        scroller.fling(0, margin, 0, velocity, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        postInvalidate()
        L.d("GoodsDetailScaleViewGroup", "velocity $velocity")
    }

    override fun onDragChanged(offset: Int, dy: Int) {
        if (direction == 1) {
            setTransY(offset)
        }
    }

    fun isAtEdge(): Boolean = (limitedMargin == initialMargin && direction == -1) || (limitedMargin == slideGap && direction == 1)

    fun notifyMarginChanged() {
        val margin = limitedMargin
        setBottomMargin(margin)
        // A margin of 240 with a starting margin of 40 reports 200.
        transListener.invoke(margin - initialMargin)
    }

    fun setTransY(transY: Int) {
        this.transY = transY
        notifyMarginChanged()
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val margin = scroller.currY.toFloat()
            val velocity = scroller.currVelocity.toInt() * direction
            // This check runs before setTransY, so the previous frame's margin decides it.
            if (isAtEdge()) {
                // fling结束
                scroller.forceFinished(true)
                L.d("GoodsDetailScaleViewGroup", "margin ss: $margin ${direction == -1}")
                if (direction == -1) {
                    // The remaining velocity, signed by direction, goes to the superclass fling
                    // handling.
                    super.onFlingOverscroll(margin.toInt(), velocity)
                }
                return
            }

            setTransY(margin.toInt())
            L.d("GoodsDetailScaleViewGroup", "margin: $margin")
            postInvalidate()
        }
    }

    companion object {
    }
}

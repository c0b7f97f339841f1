/*
 * Acts as a nested-scroll parent that turns pulling down past the top of a scrolling child into a
 * stretch of targetView. onStartNestedScroll records the scrolling child, onNestedPreScroll feeds
 * each dy into consumeDrag, and consumeDrag grows dragOffset and resizes targetView through
 * applyDragScale. onStopNestedScroll clears the offset and animates the view back to its baseline
 * size. Flings run on flingScroller, which computeScroll steps each frame; a fling that carries
 * the child to its top edge while moving upward plays a bounce. targetWidth and mTargetViewHeight
 * hold the baseline size, and every scale is measured against them.
 */
package com.zendador.max.widget.container

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.OverScroller

import androidx.annotation.Keep

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zendador.log.L

import kotlin.math.min

open class ScaleViewGroup : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val vc = ViewConfiguration.get(context)
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        minFlingVelocity = vc.scaledMinimumFlingVelocity
    }

    @Suppress("PropertyName")

    private var targetWidth: Int = 0
    var targetView: View? = null
        set(value) {
            field = value
            // Reading the sizes in a posted block waits for targetView to be measured;
            // applyDragScale re-reads them if they are still zero.
            value?.post {
                targetWidth = targetView?.measuredWidth ?: 0
                mTargetViewHeight = targetView?.measuredHeight ?: 0
                L.d("ScaleViewGroup", "width: $targetWidth")
            }
        }

    @Suppress("PropertyName")
    var mTargetViewHeight: Int = 0

    private var dragOffset: Float = 0.0f

    private var childView: View? = null

    var dragRate: Float = 0.5f
    var maxScale: Float = 1.5f
    var durationRatio: Float = 0.2f

    private val flingScroller = OverScroller(context)
    private val dragScroller = OverScroller(context)
    private var maxFlingVelocity: Int
    private var minFlingVelocity: Int
    var direction: Int = 1

    open fun updateDragOffset() {
        // Advances dragScroller one frame and applies its current position as the drag offset; the
        // postInvalidate call keeps computeScroll running while it moves.
        if (!dragScroller.computeScrollOffset()) {
            return
        }
        dragOffset = dragScroller.currY.toFloat()
        applyDragScale(dragOffset)
        postInvalidate()
    }

    open fun updateFling() {
        if (!flingScroller.computeScrollOffset()) {
            return
        }

        val scrollY = flingScroller.currY
        // currVelocity is a magnitude, so direction supplies the sign: a velocity of 3000 becomes
        // -3000 when the last movement was upward.
        val velocity = (flingScroller.currVelocity.toInt() * direction)

        // The fling only started while the child could scroll both ways; once the child reaches an
        // edge, the fling is stopped here and handed to onFlingOverscroll.
        if (isChildScrollable()) {
            flingScroller.forceFinished(true)
            onFlingOverscroll(scrollY, velocity)
        } else {
            onDragChanged(scrollY, velocity)
            postInvalidate()
        }
    }

    // 子类可根据自身dragOffset重写此方法以实现不同的拖拽逻辑
    open fun onDragChanged(scrollY: Int, velocity: Int) {}

    open fun onFlingOverscroll(scrollY: Int, velocity: Int) {
        if (isChildAtTop() && direction == -1) {
            playBounceAnimation()
        }
    }


    private fun getChildScroll(): Int {
        return childView?.let {
            when (it) {
                is ConsecutiveScrollerLayout -> it.ownScrollY
                else -> it.scrollY
            }
        } ?: 0
    }

    fun applyDragScale(ty: Float) {
        targetView?.let { view ->
            if (targetWidth <= 0 || mTargetViewHeight <= 0) { // 防止数据未初始化
                targetWidth = view.measuredWidth
                mTargetViewHeight = view.measuredHeight
            }
            val width = targetWidth
            // Example: width 1000, height 600, ty 200 gives scale 1.2, size 1200×720 and
            // translationX -100 to keep it centred. With ty 800 the height caps at 1.5 (900), but
            // the width still becomes 1800.
            val scale = min((width + ty) / (1.0f * width), maxScale)
            val layoutParams = view.layoutParams
            layoutParams?.width = (targetWidth + ty).toInt()
            layoutParams?.height = (mTargetViewHeight * scale).toInt()
            view.translationX = -((layoutParams.width - targetWidth) / 2.0f)
            view.layoutParams = layoutParams
            translateIgnoreViews(ty, scale)
            // The listener receives the extra height, e.g. (1.2 - 1) × 600 = 120.
            scrollListener((scale - 1) * mTargetViewHeight.toFloat())
            L.d("ScaleViewGroup", "dragViewAnim " + ty)
        }
    }


    enum class IgnoreState {
        XY, X, Y, NONE
    }

    @Keep
    data class Entry(val ignoreView: View, val ignoreState: IgnoreState = IgnoreState.XY)

    private val ignoreViews = mutableListOf<Entry>()

    var scrollListener: (Float) -> Unit = object : (Float) -> Unit {
        override fun invoke(dragHeight: Float) {

        }
    }
    fun setIgnoreView(list: List<Entry>){
        ignoreViews.clear()
        ignoreViews.addAll(list)
    }

    fun translateIgnoreViews(ty: Float, scale: Float) {
        if (ignoreViews.isEmpty()) return
        // Ignored views shift by half the growth so they stay put relative to the centred target:
        // ty 200 with scale 1.2 on height 600 gives x -100 and y -60.
        val translationX = -ty / 2.0f
        val translationY = -(mTargetViewHeight * (scale - 1)) / 2.0f
        ignoreViews.forEach {
            val view = it.ignoreView
            when (it.ignoreState) {
                IgnoreState.XY -> {
                    view.translationX = translationX
                    view.translationY = translationY
                }
                IgnoreState.X -> {
                    view.translationX = translationX
                }
                IgnoreState.Y -> {
                    view.translationY = translationY
                }
                else -> {}
            }
        }

    }

    fun setScrollChild(v: View?) {
        // The child is taken only once, and only when the target is the first scrollable
        // descendant found; otherwise childView stays null and the child counts as being at the
        // top.
        if (childView == null && findScrollableChild(this) == v) {
            childView = v
            v?.overScrollMode = OVER_SCROLL_NEVER
            overScrollMode = OVER_SCROLL_NEVER
        }
    }

    fun animateReset() {
        val targetView = targetView ?: return
        // The current growth is read from the last measured width, e.g. 1200 - 1000 = 200, giving
        // 200 × 0.2 = 40 ms; with no growth the duration is 0 and no animation runs.
        val dragHeight = (targetView.measuredWidth - targetWidth).toFloat()
        val duration = (dragHeight * durationRatio).toLong()
        if (duration <= 0) return
        ValueAnimator.ofFloat(dragHeight, 0f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                applyDragScale(it.animatedValue as Float)
            }
        }.start()
    }

    fun finishDrag() {
        // The offset is cleared immediately, so the next drag starts from zero while the reset
        // animation shrinks the view from its measured size.
        dragOffset = 0.0f
        if (needsResetLayout()) {
            animateReset()
        }
    }

    fun updateDirection(dy:Int){
        // A dy of 0 counts as upward (-1).
        direction = if (dy > 0) 1 else -1
    }

    fun needsResetLayout(): Boolean {
        // A stretch is undone only when a drag could have happened and the measured width differs
        // from the baseline.
        return canAnimateDrag() && (targetView == null || targetView!!.measuredWidth != targetWidth)
    }

    fun isChildAtTop(): Boolean {
        // ConsecutiveScrollerLayout reports its own scroll in ownScrollY; with no child the offset
        // is 0, so this returns true.
        val scrollYOffset = childView?.let {
            when (it) {
                is ConsecutiveScrollerLayout -> it.ownScrollY
                else -> it.scrollY
            }
        } ?: 0
        return scrollYOffset == 0
    }

    // true unless the child can scroll both up and down
    fun isChildScrollable(): Boolean {
        return !((childView?.canScrollVertically(-1) ?: true) && (childView?.canScrollVertically(1) ?: true))
    }

    fun canAnimateDrag(): Boolean {
        // A stretch is allowed only when this group cannot scroll up itself and the child sits at
        // its top.
        return !canScrollVertically(-1) && isChildAtTop()
    }

    fun isDragging(): Boolean {
        return dragOffset > 0
    }

    fun stopScrollers() {
        if (!dragScroller.isFinished) {
            dragScroller.forceFinished(true)
        }
        if (!flingScroller.isFinished) {
            flingScroller.forceFinished(true)
        }
    }


    fun consumeDrag(dy: Int, consumed: IntArray) {
        L.d(
            "ScaleViewGroup",
            "canDoAnim ${canAnimateDrag()}, isChildCanScroll ${isChildAtTop()}, nestedDy $dragOffset"
        )
        if (!canAnimateDrag()) return
        // Dragging down gives a negative dy, so the offset grows: dy -40 with dragRate 0.5 adds
        // 20.
        dragOffset += -dy * dragRate
        // Once pushing back up brings the offset to zero or below, it is clamped and dy is left
        // unconsumed, so the child scrolls normally again.
        if (dragOffset <= 0) {
            dragOffset = 0f
            return
        }
        applyDragScale(dragOffset)
        if (dragOffset > 0) {
            // Claims the whole vertical delta, so the child does not scroll while the view is
            // stretched.
            consumed[1] = dy
        }
    }
    // true unless the child can scroll both up and down
    open fun isChildScrollableVertically(): Boolean {
        return !((childView?.canScrollVertically(-1) ?: true) && (childView?.canScrollVertically(1) ?: true))
    }
    fun flingChild(vy: Float): Boolean {
        // A fling is tracked only when the child can scroll both ways; otherwise the fling is
        // stopped and this returns false. onNestedPreFling ignores the return value.
        if (isChildScrollableVertically()) {
            flingScroller.forceFinished(true)
            return false
        }
        // The fling starts from the child's current scroll position with no bounds, so it runs
        // until the scroller's own deceleration ends it or updateFling stops it at an edge.
        flingScroller.fling(
            0,
            getChildScroll(),
            0,
            vy.toInt(),
            0,
            0,
            Int.MIN_VALUE,
            Int.MAX_VALUE
        )
        L.d("ScaleViewGroup", "fling " + vy + " " + minFlingVelocity + " " + maxFlingVelocity)
        postInvalidate()
        return true
    }

    fun playBounceAnimation() {
        // Example: width 1000 bounces to about 166.7 and back. The set's duration applies to each
        // part, so the whole bounce takes 600 ms.
        val bounceHeight = targetWidth / 6f
        ValueAnimator.ofFloat(0.0f, bounceHeight).apply {
            addUpdateListener {
                dragOffset = it.animatedValue as Float
                applyDragScale(dragOffset)
            }
        }.also { bounceUp ->
            ValueAnimator.ofFloat(bounceHeight, 0.0f).apply {
                addUpdateListener {
                    dragOffset = it.animatedValue as Float
                    applyDragScale(dragOffset)
                }
            }.also { bounceDown ->
                AnimatorSet().apply {
                    duration = 300
                    playSequentially(bounceUp, bounceDown)
                    interpolator = DecelerateInterpolator()
                }.start()
            }
        }
    }

    override fun computeScroll() {
        // Both scrollers advance each frame; their postInvalidate calls keep frames coming until
        // they finish.
        updateDragOffset()
        updateFling()
        if (!dragScroller.isFinished()) {
            flingScroller.isFinished()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // A new touch stops an in-flight fling so the finger takes over.
            MotionEvent.ACTION_DOWN -> {
                if(!flingScroller.isFinished){
                    flingScroller.forceFinished(true)
                }
                if(!dragScroller.isFinished){
                    flingScroller.forceFinished(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Searches depth first and returns the first view that can currently scroll in either
     * direction; a view whose content fits skips the check and is only searched inside.
     */
    fun findScrollableChild(viewGroup: ViewGroup): View? {
        val viewCount = viewGroup.childCount
        for (viewIndex in 0 until viewCount) {
            val currentView = viewGroup.getChildAt(viewIndex)
            if (canScrollAnyDirection(currentView)) {
                return currentView
            }
            if (currentView is ViewGroup) {
                // Descends into each ViewGroup child in order; later siblings are checked when
                // nothing scrollable is found inside it.
                val found = findScrollableChild(currentView)
                if (found != null) return found
            }
        }
        return null
    }

    fun canScrollAnyDirection(v: View?): Boolean {
        return v != null && v.canScrollVertically(-1) || v != null && v.canScrollVertically(1)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        L.d("ScaleViewGroup", "onNestedFling $target $velocityY $consumed")
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        L.d("ScaleViewGroup", "onNestedPreFling $target $velocityY")
        // Direction is set from the fling velocity before flingChild runs, because updateFling and
        // onFlingOverscroll read it.
        updateDirection(velocityY.toInt())
        flingChild(velocityY)
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        L.d("ScaleViewGroup", "onNestedPreScroll $target $dy $consumed")
        // Direction is updated before consumeDrag, and super runs after it, so super sees the
        // already filled consumed array.
        updateDirection(dy)
        consumeDrag(dy, consumed)
        super.onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        setScrollChild(target)
        // Only vertical nested scrolls are accepted; the scrolling child is recorded even before
        // this answer is returned.
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
        finishDrag()
        L.d("ScaleViewGroup", "onStopNestedScroll"
        )
    }

}

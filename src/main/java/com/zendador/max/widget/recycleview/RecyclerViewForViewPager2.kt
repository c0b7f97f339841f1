/*
 * A RecyclerView for use inside a ViewPager2 that decides, on each touch move, whether its parent
 * may intercept the gesture. On down it blocks the parent. On each move it keeps blocking only if
 * the list can still scroll along the dominant axis in the finger's direction. On up or cancel it
 * releases the parent, and every event is then passed to RecyclerView.
 */
package com.zendador.max.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zendador.log.L

class RecyclerViewForViewPager2 constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context,attrs) {
    /**
     * The last touch position is updated on each move, so deltas are measured per event rather
     * than from the down point.
     */
    var startX = 0f
    var startY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev==null) return super.dispatchTouchEvent(ev)
        when(ev.action){
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x - startX
                val y = ev.y - startY
                // Equal magnitudes count as vertical.
                if (kotlin.math.abs(x) > kotlin.math.abs(y)) {
                    // The delta is negated because a finger moving right (x = +12) scrolls content
                    // toward the start, so canScrollHorizontally(-12) asks about scrolling left.
                    // At that edge it returns false and the pager may take over.
                    val canScrollHorizontally = canScrollHorizontally(-x.toInt())
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally)
                    L.d("dispatchTouchEvent","x: $x, canScroll: $canScrollHorizontally")
                }else{
                    val canScrollVertically = canScrollVertically(-y.toInt())
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically)
                    L.d("dispatchTouchEvent","y: $y, canScroll: $canScrollVertically")
                }
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}

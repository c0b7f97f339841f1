/*
 * Hosts the group settings fragment and makes a tap outside the focused input area drop focus and
 * hide the soft keyboard. On each ACTION_DOWN, dispatchTouchEvent takes the parent of the focused
 * view and asks isShouldClearFocus whether the touch falls outside it. If so, it clears focus
 * before normal dispatch, and clearing focus is what lets focus-change listeners on the field run.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity

class QuickReplyGroupSettingsActivity : IMBaseActivity() {

    private fun hideKeyboard(token: View?) {
        if (token != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token.windowToken, 0)
        }
    }

    // True when the touch lies outside the bounds of an edit text or linear layout
    private fun isShouldClearFocus(v: View?, ev: MotionEvent): Boolean {
        // Any other view type, including null, never triggers clearing.
        if (v is EditText || v is LinearLayout) {
            if (v != null) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val leftTop = intArrayOf(location[0], location[1])
                val rightBottom = intArrayOf(leftTop[0] + v.width, leftTop[1] + v.height)
                // The bounds are strict, so a touch exactly on an edge counts as outside. For a
                // view at (10, 20) sized 100×50, a touch at x 110 or y 20 returns true.
                return !(ev.x > leftTop[0] && ev.x < rightBottom[0] && ev.y > leftTop[1] && ev.y < rightBottom[1])
            }

        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            // Measures the focused view's parent rather than the view itself, so the whole area
            // around a field counts as inside.
            val view = if (currentFocus != null) currentFocus!!.parent as View else null
            if (isShouldClearFocus(view, ev)) {
                view?.let {
                    it.clearFocus()
                    hideKeyboard(it)
                } ?:apply {
                    throw NullPointerException()
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            // Non-down events go straight to the window. They fall back to the activity's
            // onTouchEvent only when nothing in the window consumed them.
            if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_group_settings)
        // The fragment is added only on a fresh create; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, QuickReplyGroupSettingsFragment.newInstance())
                    .commit()
        }

    }
}

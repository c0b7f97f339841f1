/*
 * Shows a bubble-shaped popup next to an anchor view. Chained setters record the anchor,
 * orientation, colour and content, which is a view, a layout id, or a view from the getAddView
 * hook, before the fragment is shown. onCreateDialog builds a transparent, undimmed window pinned
 * to the top-left. onCreateView fills the bubble container and calls layoutDialog, which sets the
 * window's x and y, the arrow side and the arrow offset from the anchor's screen position and the
 * bubble's measured size. onViewCreated runs that placement again 200 ms later.
 */
package com.youzan.mobile.zanim.frontend.view.want

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment

import com.youzan.mobile.zanim.R
import com.youzan.wantui.widget.BubbleLayout

import unnamed.ScreenMetrics

/**
 * Popup that shows a bubble layout next to an anchor view. The anchor must be set before it is
 * shown; without one it closes.
 */
class ActionBubbleDialog : DialogFragment() {

    /**
     * A null anchor makes onCreate dismiss the dialog and onCreateView return no view.
     */
    private var mAnchor: View? = null
    private lateinit var mContainer: BubbleLayout
    /**
     * Content view; if it is still null when onCreateView runs, it is inflated from mLayoutId.
     */
    private var addView: View? = null
    /**
     * VERTICAL puts the bubble above or below the anchor; any other value puts it left or right.
     */
    private var mOrientation = VERTICAL
    /**
     * Zero leaves the container's own bubble colour in place.
     */
    private var mBubbleColor = 0
    /**
     * onCreate overwrites this with the dp_36 dimension, so a value set before showing is
     * replaced.
     */
    var minPadding = 0
    private var mLayoutId = 0

    /**
     * Read in onCreate; a non-null result replaces any view passed to addView.
     */
    open fun getAddView(context: Context): View? {
        return null
    }

    fun setClickView(anchor: View): ActionBubbleDialog {
        mAnchor = anchor
        return this
    }

    fun setAnchor(anchor: View): ActionBubbleDialog {
        mAnchor = anchor
        return this
    }

    fun setOrientation(orientation: Int): ActionBubbleDialog {
        this.mOrientation = orientation
        return this
    }

    @SuppressLint("SupportAnnotationUsage")
    @ColorInt
    fun setBubbleColor(@ColorInt bubbleColor: Int): ActionBubbleDialog {
        this.mBubbleColor = bubbleColor
        return this
    }

    fun addLayoutResId(layoutId: Int):ActionBubbleDialog {
        this.mLayoutId = layoutId
        return this
    }
    fun addView(view: View):ActionBubbleDialog  {
        this.addView = view
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getAddView runs before super.onCreate, and context!! requires the fragment to be
        // attached.
        val addView = getAddView(context!!)
        if (addView != null) {
            this.addView = addView
        }
        minPadding = resources.getDimension(R.dimen.dp_36).toInt()
        super.onCreate(savedInstanceState)
        // One the system recreates (after a rotation) has lost its anchor and content, so it
        // closes without showing.
        if (mAnchor == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val layoutParams = window!!.attributes
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(0))
        layoutParams.dimAmount = 0f
        // START|TOP gravity makes the x and y set in layoutDialog offsets from the top-left
        // corner.
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mAnchor ?: return null
        val rootView = inflater.inflate(R.layout.yzwidget_bubble_container, null)
        mContainer = rootView.findViewById(R.id.bl_container)
        if (addView == null) {
            addView = inflater.inflate(mLayoutId, mContainer, false)
        }
        if (mBubbleColor != 0) {
            mContainer.setBubbleColor(mBubbleColor)
        }
        // addView is non-null here because it was either supplied or inflated just above.
        mContainer.addView(addView!!)

        // Placement needs the container already filled, because it measures the bubble.
        layoutDialog()
        return rootView
    }

    @SuppressLint("ResourceType")
    private fun layoutDialog() {
        val location = IntArray(2)
        val clickPosition = IntArray(2)
        mAnchor?.getLocationInWindow(location)
        mAnchor!!.getLocationOnScreen(clickPosition)

        val realScreenHeight = ScreenMetrics.getRealScreenHeight(dialog!!.context)
        val clickHeight = mAnchor!!.measuredHeight
        val clickWidth = mAnchor!!.measuredWidth
        val bubbleHeight = getMeasureHeight()
        val bubbleWidth = getMeasuredWidth()
        val screenWidth = ScreenMetrics.getScreenWidth(dialog!!.context)

        val window = dialog!!.window!!
        val attributes = window.attributes
        // bubble direction: 1 left, 2 top, 3 right, 4 bottom
        val direction: Int
        if (mOrientation == VERTICAL) {
            // If the bubble would run past the screen bottom, it goes above with arrow side 4.
            // Example: anchor y 1800, height 100, bubble 200, screen 2000 gives 2100 > 2000, so it
            // goes above.
            if (clickPosition[1] + clickHeight + bubbleHeight > realScreenHeight) {
                mContainer.setDirection(4)
                attributes.y = clickPosition[1] - getStatusBarHeight() - bubbleHeight
                // Centres the bubble horizontally on the anchor's midpoint.
                attributes.x = clickPosition[0] + clickWidth / 2 - bubbleWidth / 2
                direction = 4
            } else {
                mContainer.setDirection(2)
                attributes.y = clickPosition[1] - getStatusBarHeight() + clickHeight
                attributes.x = clickPosition[0] + clickWidth / 2 - bubbleWidth / 2
                direction = 2
            }

            // If the centred bubble overflows the right edge, the arrow moves by min(half the
            // bubble minus minPadding, half of bubble minus anchor width). Example: bubble 400,
            // anchor 100, minPadding 108 gives min(92, 150) = 92.
            if (clickPosition[0] + bubbleWidth / 2 + clickWidth / 2 > screenWidth) {
                val offsetX = Math.min(bubbleWidth / 2 - minPadding.toFloat(), (bubbleWidth * 1f - clickWidth * 1f) / 2)
                mContainer.setOffsetX(offsetX)
            } else if (clickPosition[0] + clickWidth / 2 - bubbleWidth / 2 < 0) {
                // Mirror case for the left edge, giving a negative offset. Example: the same sizes
                // give max(-92, -150) = -92.
                val max = Math.max((minPadding - bubbleWidth / 2).toFloat(), (clickWidth * 1f - bubbleWidth * 1f) / 2)
                mContainer.setOffsetX(max)
            }
        } else {
            // The bubble goes left of the anchor (side 3) only when the anchor's x exceeds the
            // bubble width; otherwise it goes right (side 1).
            if (clickPosition[0] > bubbleWidth) {
                mContainer.setDirection(3)
                attributes.x = clickPosition[0] - bubbleWidth
                attributes.y = clickPosition[1] + clickHeight / 2 - bubbleHeight / 2 - getStatusBarHeight()
                direction = 3
            } else {
                mContainer.setDirection(1)
                attributes.x = clickPosition[0] + clickWidth
                attributes.y = clickPosition[1] + clickHeight / 2 - bubbleHeight / 2 - getStatusBarHeight()
                direction = 1
            }
            // If the vertically centred bubble would start above the status bar line, the arrow
            // shifts by the larger of the two candidate offsets.
            if (clickPosition[1] + clickHeight / 2 - bubbleHeight / 2 - getStatusBarHeight() < 0) {
                val max = Math.max((minPadding - bubbleHeight / 2).toFloat(), clickPosition[1]+ clickHeight * 1f / 2 -getStatusBarHeight() - bubbleHeight * 1f / 2)
                mContainer.setOffsetY(max)
            } else if (clickPosition[1] + clickHeight / 2 + bubbleHeight / 2 > realScreenHeight) {
                val min = Math.min(bubbleHeight / 2 - minPadding.toFloat(), clickPosition[1] + clickHeight * 1f / 2 + bubbleHeight * 1f / 2 - realScreenHeight)
                mContainer.setOffsetY(min)
            }
        }
        window.attributes = attributes
        // Picks the enter and exit animation that matches the arrow side.
        when (direction) {
            2 -> window.setWindowAnimations(R.style.yzwidget_popover_top_anim)
            4 -> window.setWindowAnimations(R.style.yzwidget_popover_bottom_anim)
            1 -> window.setWindowAnimations(R.style.yzwidget_popover_left_anim)
            3 -> window.setWindowAnimations(R.style.yzwidget_popover_right_anim)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches the content so the same addView instance can be added again on the next show,
        // since a View can have only one parent.
        mContainer.removeAllViews()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs placement again once, only while the fragment is still shown, attached and not
        // being removed.
        view.postDelayed(object : Runnable {
            override fun run() {
                if (dialog != null && context != null && isVisible && !isDetached && !isRemoving) {
                    layoutDialog()
                }
            }
        }, 200)
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun getMeasureHeight(): Int {
        // A spec of 0 is UNSPECIFIED, so the container reports its natural, unconstrained size.
        mContainer.measure(0, 0)
        return mContainer.measuredHeight
    }

    private fun getMeasuredWidth(): Int {
        mContainer.measure(0, 0)
        return mContainer.measuredWidth
    }

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 0
        const val TAG = "BubbleDialog"
        fun newInstance() = ActionBubbleDialog()
    }

}

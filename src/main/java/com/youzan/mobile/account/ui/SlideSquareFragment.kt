/*
 * Hosts a slide-to-verify control in which a draggable square reports drags, and a drawer view is
 * moved to trail the square's offset. Each drag event is also forwarded to an optional outside
 * DragListener. The public methods switch the look between the normal, success, fail, loading and
 * network-error states, and turn sliding on or off. Views are bound only in onViewCreated, so most
 * of these methods do nothing when called before then. Sliding starts forbidden and is enabled
 * only through resumeSliding or stopLoading.
 */
package com.youzan.mobile.account.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.youzan.mobile.account.R

class SlideSquareFragment : Fragment() {
    /**
     * Callbacks for a drag gesture. The fragment both implements these for the square and receives
     * an outside listener through setOnDragListener.
     */
    interface DragListener {
        fun startDrag()
        fun drag(offset: Float)
        fun endDrag()
    }

    /**
     * Outside receiver of the forwarded drag events. It may be null or set at any time, because
     * each forward goes through a safe call.
     */
    private var dragListener: DragListener? = null

    private lateinit var square: DraggableRelativeLayout
    private lateinit var drawer: RelativeLayout
    private lateinit var tipsText: AppCompatTextView
    private lateinit var content: RelativeLayout
    private lateinit var netError: RelativeLayout
    private lateinit var leftCover: View
    private lateinit var arrowImage: AppCompatImageView
    private lateinit var progressbar: ProgressBar

    fun forbidSliding() {
        // progressbar is the last view bound in onViewCreated, so once it is initialized every
        // other view field is bound too.
        if (!this::progressbar.isInitialized) {
            return
        }
        square.forbidSliding()
    }

    fun resumeSliding() {
        if (!this::progressbar.isInitialized) {
            return
        }
        square.resumeSliding()
    }

    /**
     * Shows the spinner in place of the arrow and blocks dragging. stopLoading reverses all three
     * steps.
     */
    fun startLoading() {
        if (!this::progressbar.isInitialized) {
            return
        }
        progressbar.visibility = View.VISIBLE
        arrowImage.visibility = View.GONE
        square.forbidSliding()
    }

    fun stopLoading() {
        if (!this::progressbar.isInitialized) {
            return
        }
        progressbar.visibility = View.GONE
        arrowImage.visibility = View.VISIBLE
        square.resumeSliding()
    }

    fun goHome() {
        if (!this::square.isInitialized || !this::drawer.isInitialized) return
        // Setting translationX to the negative of scrollX returns the square to its start
        // position. The drawer is then moved left by its full measured width so that it is fully
        // hidden.
        square.translationX = 0F - square.scrollX
        drawer.translationX = 0F - drawer.measuredWidth
        netError.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun setTipsText(text: String) {
        if (this::tipsText.isInitialized) {
            tipsText.text = text
        }
    }

    /**
     * Restores the normal backgrounds and arrow icon, and also clears any network-error view that
     * makeError left on screen.
     */
    fun makeUsual() {
        if (!this::square.isInitialized) return
        square.setBackgroundResource(R.drawable.zanaccount_slide_square_square_normal_background)
        drawer.setBackgroundResource(R.drawable.zanaccount_slide_square_drawer_normal)
        leftCover.setBackgroundResource(R.drawable.zanaccount_left_cover_normal)
        arrowImage.setImageResource(R.drawable.zanaccount_right)
        netError.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun makeSuccess() {
        if (!this::square.isInitialized) return
        square.setBackgroundResource(R.drawable.zanaccount_slide_square_square_success_background)
        drawer.setBackgroundResource(R.drawable.zanaccount_slide_square_drawer_success)
        leftCover.setBackgroundResource(R.drawable.zanaccount_left_cover_success)
        arrowImage.setImageResource(R.drawable.zanaccount_success)
    }

    fun makeFail() {
        if (!this::square.isInitialized) return
        square.setBackgroundResource(R.drawable.zanaccount_slide_square_square_fail_background)
        drawer.setBackgroundResource(R.drawable.zanaccount_slide_square_drawer_fail)
        leftCover.setBackgroundResource(R.drawable.zanaccount_left_cover_fail)
        arrowImage.setImageResource(R.drawable.zanaccount_wrong)
    }

    /**
     * Swaps the content for the error view. A tap on the error view restores the content before it
     * runs onClick, so the callback sees the normal layout.
     */
    fun makeError(onClick: () -> Unit) {
        netError.visibility = View.VISIBLE
        content.visibility = View.GONE
        netError.setOnClickListener {
            netError.visibility = View.GONE
            content.visibility = View.VISIBLE
            onClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.zanaccount_slide_square_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a process-wide AppCompat switch that lets vector drawables load from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        square = view.findViewById(R.id.square)
        drawer = view.findViewById(R.id.drawer)
        tipsText = view.findViewById(R.id.tips_text)
        content = view.findViewById(R.id.content)
        netError = view.findViewById(R.id.net_error)
        leftCover = view.findViewById(R.id.cover)
        arrowImage = view.findViewById(R.id.arrow)
        progressbar = view.findViewById(R.id.progressbar)

        // Dragging stays blocked until the host calls resumeSliding or stopLoading.
        forbidSliding()

        // Tints the spinner white. SRC_IN keeps the drawable's shape and replaces its colour.
        progressbar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        // Hide the drawer to the left once it has been measured
        drawer.post({
            drawer.translationX = 0F - drawer.measuredWidth
        })

        // A small overlap so that the drawer's edge tucks under the square while dragging.
        val twoDp = DensityUtils.dp2px(view.context, 2F)

        square.setOnDragListener(object : DragListener {
            override fun startDrag() {
                dragListener?.startDrag()
            }

            override fun drag(offset: Float) {
                // Moves the drawer's right edge to follow the drag. For example, with a 300px
                // drawer, an offset of 100 and twoDp of 4, translationX is -300 + 100 + 4 = -196.
                // The drawer then shows 104px, which is the offset plus the overlap.
                drawer.translationX = 0F - drawer.measuredWidth + offset + twoDp
                dragListener?.drag(offset)
            }

            override fun endDrag() {
                dragListener?.endDrag()
            }
        })
    }

    /**
     * Passing null stops forwarding. The square's own drawer tracking goes on regardless.
     */
    fun setOnDragListener(dragListener: DragListener?) {
        this.dragListener = dragListener
    }

    companion object {
        @JvmStatic
        fun getInstance(): SlideSquareFragment {
            return SlideSquareFragment()
        }
    }
}

/*
 * A fragment for a slide bar: a draggable square with a drawer that trails behind it, tips text, a
 * progress spinner and a network-error panel. Drag events from the square go to the fragment's own
 * DragListener while the drawer moves with the square. The state methods switch drawables and
 * visibilities. Most of them return early until `onViewCreated` has bound the views, so earlier
 * calls are ignored. Sliding starts disabled until `resumeSliding` or `stopLoading` is called.
 */
package com.zendador.mobile.login.widget.slide

import android.content.Context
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
import com.zendador.mobile.login.R

/**
 * @description: 拖动组件ui
 */

class GLSlideSquareFragment : Fragment() {
    /**
     * Set by the host; when it is null, the square still drags but no one is told.
     */
    private var dragListener: DragListener? = null

    private lateinit var square: GLDraggableRelativeLayout

    private lateinit var drawer: RelativeLayout

    private lateinit var tipsText: AppCompatTextView

    private lateinit var arrowImage: AppCompatImageView

    private lateinit var content: RelativeLayout

    private lateinit var netError: RelativeLayout

    private lateinit var leftCover: View

    private lateinit var progressbar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.gl_fragment_slide_square, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets AppCompat load vector drawables that are referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        square = view.findViewById(R.id.square)
        drawer = view.findViewById(R.id.drawer)
        tipsText = view.findViewById(R.id.tips_text)
        content = view.findViewById(R.id.content)
        netError = view.findViewById(R.id.net_error)
        leftCover = view.findViewById(R.id.left_cover)
        arrowImage = view.findViewById(R.id.arrow_image)
        progressbar = view.findViewById(R.id.progressbar)

        // This runs after every lookup, so the progressbar guard passes and the square starts
        // undraggable.
        forbidSliding()

        // SRC_IN replaces the spinner's drawn colour with the given colour int.
        progressbar.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)

        // This is posted so that `measuredWidth` is known after layout. The drawer then starts
        // exactly its own width to the left, fully hidden.
        drawer.post { drawer.translationX = (-drawer.measuredWidth).toFloat() }

        // Extra shift applied to the drawer, for example 6px at density 3.
        val offset = dp2px(view.context, 2f).toFloat()

        square.setOnDragListener(object : DragListener {
            override fun startDrag() {
                dragListener?.startDrag()
            }

            override fun endDrag() {
                dragListener?.endDrag()
            }

            override fun drag(distance: Float) {
                // The drawer's right edge follows the square. For example, a width of 400, a
                // distance of 100 and an offset of 6 give a translation of -294.
                drawer.translationX =
                        (-drawer.measuredWidth + distance + offset)

                dragListener?.drag(distance)
            }
        })
    }

    private fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 2dp at density 2.625 gives 5.25 + 0.5, which becomes 5.
        return (dp * scale + 0.5f).toInt()
    }

    fun setDragListener(dragListener: DragListener) {
        this.dragListener = dragListener
    }

    fun startLoading() {
        // `progressbar` is the last view assigned in `onViewCreated`, so when it is set all the
        // views it uses are set too.
        if (!::progressbar.isInitialized) {
            return
        }

        progressbar.visibility = View.VISIBLE
        arrowImage.visibility = View.GONE
        square.disableDrag()
    }

    fun stopLoading() {
        if (!::progressbar.isInitialized) {
            return
        }

        progressbar.visibility = View.GONE
        arrowImage.visibility = View.VISIBLE
        square.enableDrag()
    }

    fun forbidSliding() {
        if (!::progressbar.isInitialized) {
            return
        }

        square.disableDrag()
    }

    fun resumeSliding() {
        if (!::progressbar.isInitialized) {
            return
        }

        square.enableDrag()
    }

    fun goHome() {
        if (!::square.isInitialized || !::drawer.isInitialized) {
            return
        }

        // Puts the square back at its start and hides the drawer again, then swaps the error panel
        // for the content.
        square.translationX = (0 - square.scrollX).toFloat()
        drawer.translationX = (0 - drawer.measuredWidth).toFloat()

        netError.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun makeFail() {
        // The views used below are assigned in the same `onViewCreated` pass as `square`.
        if (!::square.isInitialized) {
            return
        }

        square.setBackgroundResource(R.drawable.gl_sign_slide_square)
        drawer.setBackgroundResource(R.drawable.gl_sign_slide_square_fail_bot)
        leftCover.setBackgroundResource(R.drawable.gl_sign_slide_square_fail_top)
        arrowImage.setImageResource(R.drawable.gl_sign_slide_arrow_fail)
    }

    /**
     * This method has no initialization check, so it must only be called after `onViewCreated`.
     * Each call replaces the earlier click listener.
     */
    fun makeError(onClick: () -> Unit) {
        netError.visibility = View.VISIBLE
        content.visibility = View.GONE

        // A click restores the content before running the retry callback.
        netError.setOnClickListener {
            netError.visibility = View.GONE
            content.visibility = View.VISIBLE
            onClick.invoke()
        }
    }

    fun makeSuccess() {
        if (!::square.isInitialized) {
            return
        }

        square.setBackgroundResource(R.drawable.gl_sign_slide_square_success)
        drawer.setBackgroundResource(R.drawable.gl_sign_slide_square_success_bot)
        leftCover.setBackgroundResource(R.drawable.gl_sign_slide_square_success_top)
        arrowImage.setImageResource(R.drawable.gl_sign_slide_arrow_success)
    }

    /**
     * Unlike fail and success, this also hides the error panel and shows the content.
     */
    fun makeUsual() {
        if (!::square.isInitialized) {
            return
        }

        square.setBackgroundResource(R.drawable.gl_sign_slide_square_normal)
        drawer.setBackgroundResource(R.drawable.gl_sign_slide_square_normal_bot)
        leftCover.setBackgroundResource(R.drawable.gl_sign_slide_square_normal_top)
        arrowImage.setImageResource(R.drawable.gl_sign_arrow)

        netError.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun setTipsText(tips: String) {
        if (::tipsText.isInitialized) {
            tipsText.text = tips
        }
    }


    /**
     * `startDrag` is called on touch down, `drag` on each move with the clamped `translationX`,
     * and `endDrag` on release or cancel.
     */
    interface DragListener {
        fun startDrag()

        fun drag(distance: Float)

        fun endDrag()
    }

    companion object {
        /**
         * The fragment takes no arguments; the views are bound later, in `onViewCreated`.
         */
        fun newInstance(): GLSlideSquareFragment {
            return GLSlideSquareFragment()
        }
    }
}

/*
 * Shows a bottom-sheet picker whose PickerDataView asks this fragment for pages of options through
 * pageLoader and reports the final choice. Reporting the choice dismisses the sheet and passes the
 * list to selectionCallback. showNow sets showing and opening, attaches the dialog, moves the
 * content container one content-height down and slides it back while fading in the shadow; opening
 * clears when that animation ends. dismiss clears showing and slides the content down, and calls
 * the dialog's own dismiss only after that animation ends. The three flags together block a second
 * show or dismiss while one is under way.
 */
package com.youzan.wantui.widget.datapicker

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.wantui.R

import java.util.concurrent.Callable

import kotlin.math.min

import io.reactivex.Observable
import unnamed.DensityUtils
import unnamed.PickerItem

 open class PickerDataSheetFragment<T : PickerItem> : BottomSheetDialogFragment(), PickerDataView.DataProvider<T> {
    /**
     * True from the start of the close animation until its end callback, so show and dismiss are
     * ignored meanwhile.
     */
    private var dismissing: Boolean = false
    /**
     * Set by showNow and cleared at the start of dismiss; both animation listeners read it on each
     * frame.
     */
    @Volatile
    private var showing: Boolean = false
    /**
     * True from showNow until the open animation's last frame; dismiss returns early while it is
     * set.
     */
    private var opening: Boolean = false
    private var title: String? = null
    private var contentView: View? = null
    /**
     * Guards the one-time wiring in onViewCreated, because contentView is reused when the view is
     * recreated.
     */
    private var initialized: Boolean = false
    private val sheetCallback = SheetCallback()
    /**
     * Stays null until the posted block in onViewCreated finds the sheet behavior.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private val animationDuration = 200L
    /**
     * -1 means no limit; only positive values reach the picker view.
     */
    private var maxEms: Int = -1

    private object TrackingClickListener : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Observable.error calls this on subscription, and the exception thrown here is what the
     * subscriber receives.
     */
    private object EmptyLoadCallable : Callable<Throwable> {
        @Throws(Exception::class)
        override fun call(): Nothing {
            throw Exception("loadBlock can't be null")
        }
    }

    /**
     * 416 dp in pixels: the start offset of the open slide and the end offset of the close slide.
     * Needs an attached context on first read.
     */
    private val mContentHeight: Int by lazy {
        DensityUtils.dp2px(context!!, 416.0)
    }

    /**
     * Full display height in pixels, used as peekHeight so the collapsed state shows the whole
     * sheet.
     */
    private val mScreenHeight: Int by lazy {
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }

    override fun onSelectionChanged(result: List<PickerItem>) {
        // dismiss only starts the close animation, so the callback runs while the sheet is still
        // sliding out.
        dismiss()
        selectionCallback?.invoke(result)
    }

    override fun loadOptions(view: PickerRecyclerView, parent: PickerItem?, page: Int, size: Int): Observable<MutableList<T>> {
        // With no pageLoader set, each request gets an error stream instead of data.
        return pageLoader?.invoke(parent, page, size)
            ?: Observable.error(EmptyLoadCallable)
    }
    var pageLoader: (
    (
    parent: PickerItem?,
    pageNo: Int,
    pageSize: Int
    ) -> Observable<MutableList<T>>
    )? = null
    var selectionCallback: ((List<PickerItem>) -> Unit)? = null
    private fun showSheet() {
        placeOffscreenThen { this.animateOpen() }
    }

    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Turns any drag back into STATE_COLLAPSED; with peekHeight at screen height the sheet
         * cannot be dragged away.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheetView: View, slideOffset: Float) {

        }
    }

    /**
     * @param onEnd 当关闭动画结束后，才可以执行 onEnd
     */
    private fun animateClose(onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        val startY: Float

        // Distance is measured from the current offset, so the slide always ends at
        // mContentHeight: an offset of 100 px with a 1248 px content height slides 1148 px.
        val animDistance = mContentHeight.toFloat() - (this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY ?: 0f)
        startY = this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY ?: 0f

        animator.interpolator = BezierInterpolator(BezierInterpolator.EasingCurve.EASE_OUT)
        animator.addUpdateListener { animation ->
            if (showing) {
                return@addUpdateListener
            }
            val percent = (animation?.animatedValue ?: 0f) as Float
            this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY = startY + animDistance * percent
            // Both views are hidden before onEnd, so the dialog is dismissed with its content
            // already out of sight.
            if (percent >= 1f) {
                this.view?.findViewById<AppCompatImageView>(R.id.shadow_view)?.visibility = View.GONE
                this.view?.findViewById<LinearLayout>(R.id.content_container)?.visibility = View.GONE
                onEnd()
            }
        }
        animator.duration = animationDuration
        animator.start()
    }

    /**
     * Fades in the shadow and slides the content back into place.
     */
    private fun animateOpen() {
        // Shadow alpha follows percent but is capped at 0.48, which is 122 of 255.
        var baseAlpha = 0.48f
        this.requireView().findViewById<AppCompatImageView>(R.id.shadow_view).visibility = View.VISIBLE
        this.requireView().findViewById<LinearLayout>(R.id.content_container).visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = BezierInterpolator(BezierInterpolator.EasingCurve.EASE_IN)
        animator.addUpdateListener { animation ->
            val percent = (animation?.animatedValue ?: 0f) as Float
            //非显示状态，不进行动画
            if (showing) {
                this.view?.findViewById<AppCompatImageView>(R.id.shadow_view)?.background?.alpha = (min(percent, baseAlpha) * 255).toInt()
                // Scales the current offset rather than the start offset, so it shrinks faster
                // than percent and reaches zero on the last frame.
                this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY = (this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY
                    ?: 0f) * (1 - percent)
            }
            // Clearing opening here is what lets dismiss run again.
            if (percent >= 1) {
                opening = false
            }
        }
        animator.duration = animationDuration
        animator.start()
    }

    /**
     * Moves the content below the visible area, then runs [action].
     */
    private fun placeOffscreenThen(action: () -> Unit) {
        // The offset is set before action runs, so the open animation starts from below the
        // visible area.
        this.view?.findViewById<LinearLayout>(R.id.content_container)?.translationY = mContentHeight.toFloat()
        action()
    }

    /**
     * Clears View.mParent by reflection so the reused contentView can be returned from
     * onCreateView again; if reflection fails, the exception is swallowed and the parent is left
     * as it was.
     */
    private fun detachParent(view: View?) {
        try {
            val f = View::class.java.getDeclaredField("mParent")
            f.isAccessible = true
            f.set(view, null)
        } catch (ignore: Exception) {
        }
    }

    override fun dismiss() {
        // Ignored unless the sheet is shown and no open or close animation is running.
        if (!showing || dismissing || opening) {
            return
        }
        showing = false
        dismissing = true
        // The dialog's own dismiss waits for the slide-out to finish, so the animation plays on
        // the still-attached dialog.
        animateClose {
            dismissing = false
            super@PickerDataSheetFragment.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = this.view?.parent
        if (parent is View) {
            // Colors the bottom-sheet container that holds the content view.
            parent.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ui_universal_color0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Widget_ColdStack_AddressPicker)
        val showTitle = arguments?.getBoolean("ARGS_PICK_SHOW_TITLE", true) ?: true
        title = arguments?.getString("ARGS_PICK_TITLE")
        // getInt returns 0 for a missing key, which the maxEms > 0 check treats as no limit; -1
        // applies only when there are no arguments.
        maxEms = arguments?.getInt("ARGS_PICK_MAX_EMS") ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept and reused; a reused view is first taken out of its old
        // parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.main_fragment_data_picker, container, false)
        } else {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
            contentView?.let { detachParent(it) }
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Goes through the guarded dismiss, so it does nothing while opening, while dismissing or
        // once the sheet is hidden.
        dismiss()
        this.view?.findViewById<PickerDataView>(R.id.data_picker)?.disposeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside touches and back cannot cancel the dialog, so closing always goes through
        // dismiss and its animation.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Posted because the bottom-sheet parent and its behavior are in place only after the
        // dialog has laid out the view.
        view.post {
            val parent = this.view!!.parent as? View
            val params = parent?.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior

            val bottomSheetBehavior = behavior as? BottomSheetBehavior<View>
            if (bottomSheetBehavior != null) {
                this.behavior = bottomSheetBehavior
                bottomSheetBehavior.isHideable = false
                bottomSheetBehavior.setBottomSheetCallback(sheetCallback)
                bottomSheetBehavior.peekHeight = mScreenHeight
            }
        }

        if (!initialized) {
            initialized = true
            if (TextUtils.isEmpty(title).not()) {
                this.requireView().findViewById<TextView>(R.id.tv_title).text = title
            }
            this.requireView().findViewById<AppCompatImageView>(R.id.shadow_view).setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                dismiss()
            }
            this.requireView().findViewById<LinearLayout>(R.id.picker_content).setOnClickListener(TrackingClickListener)
            this.view?.findViewById<PickerDataView>(R.id.data_picker)?.setOnDataPickerListener(this)
            // Requests the first column with no parent once the listener is set, so its data comes
            // through loadOptions.
            this@PickerDataSheetFragment.requireView().findViewById<PickerDataView>(R.id.data_picker).showNextColumn(0, null)
            if (maxEms > 0) {
                this.requireView().findViewById<PickerDataView>(R.id.data_picker).setMaxEms(maxEms)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Routes to showNow, so the fragment is always added synchronously.
        showNow(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (showing || dismissing || opening) {
            return
        }
        showing = true
        opening = true
        // The fixed tag replaces the one the caller passed.
        super.showNow(manager, "AddressPickerSheetFragment")
        // Runs after showNow has created the view, so the content container can be found and
        // moved.
        showSheet()
    }

    /**
     * Evaluates a cubic Bézier over the X values alone, with input as the parameter t. EASE_OUT at
     * t=0.5 gives 0.1575 + 0.375 + 0.125 = 0.6575; EASE_IN gives 0.2175 + 0.125 = 0.3425.
     */
    private class BezierInterpolator(val easing: EasingCurve) : Interpolator {
        enum class EasingCurve(val startX: Float, val endX: Float, val pointOneX: Float, val pointTwoX: Float) {
            EASE_OUT(0f, 1f, 0.42f, 1f),
            EASE_IN(0f, 1f, 0f, 0.58f),
        }

        override fun getInterpolation(input: Float): Float {
            return (easing.startX * (1 - input) * (1 - input) * (1 - input)
                    + 3 * easing.pointOneX * input * (1 - input) * (1 - input)
                    + 3 * easing.pointTwoX * input * input * (1 - input)
                    + easing.endX * input * input * input)
        }
    }

    companion object
}

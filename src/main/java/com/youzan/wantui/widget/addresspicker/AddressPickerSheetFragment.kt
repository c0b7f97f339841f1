/*
 * A bottom-sheet dialog that hosts an AddressPickerView, gives it addressData, and forwards the
 * chosen addresses to the registered listener after dismissing itself. Three flags (showing,
 * dismissing, entering) gate showNow and dismiss, so each call is ignored while another transition
 * is running. Showing pushes the sheet container down by the content height and then animates it
 * back to zero while the mask fades in. Dismissing clears showing, slides the container back down,
 * hides the views, and only then calls the real dismiss. addressData must be set before the view
 * is created, because it is read only in onViewCreated.
 */
package com.youzan.wantui.widget.addresspicker

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.wantui.R

import kotlin.math.min

import unnamed.CubicBezierInterpolator
import unnamed.DensityUtils

class AddressPickerSheetFragment : BottomSheetDialogFragment(), AddressPickerView.OnAddressPickerListener {

    private var pickerListener: AddressPickerView.OnAddressPickerListener? = null
    var addressData: List<Address>? = null

    /**
     * This flag is true from showNow until dismiss starts. Each animation frame checks it: the
     * enter animation only moves views while it is true, and the exit animation skips frames while
     * it is true.
     */
    @Volatile
    private var showing: Boolean = false
    private var dismissing = false
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * This flag is true from showNow until the enter animation reaches its last frame. While it is
     * true, dismiss does nothing.
     */
    private var entering = false

    private val fragmentTag: String = AddressPickerSheetFragment::class.java.simpleName
    /**
     * This is 416 dp in pixels. It is the distance the sheet container starts below its resting
     * place and the distance it slides down to on exit.
     */
    private val mContentHeight: Int by lazy {
        DensityUtils.toPx(context!!, 416.0)
    }
    private val mScreenHeight: Int by lazy {
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
    private val animationDuration = 200L

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging is not allowed: snap the sheet back to its collapsed state
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    fun setOnAddressPickerListener(listener: AddressPickerView.OnAddressPickerListener?) {
        pickerListener = listener
    }

    /**
     * The listener is called right after dismiss, even if dismiss returned early because an enter
     * animation was still running.
     */
    override fun onAddressesSelected(addressList: MutableList<Address>) {
        dismiss()
        pickerListener?.onAddressesSelected(addressList)
    }

    private fun startEnterAnimation() {
        placeOffscreen {
            fadeIn()
        }
    }

    /**
     * This animates translationY from wherever the container is now to mContentHeight. For
     * example, if it starts at 0 with a content height of 1248 px, an interpolated progress of 0.5
     * puts it at 624 px. When progress reaches 1, the mask and the container are hidden and the
     * callback runs.
     */
    private fun animateExit(onExitAnimationEnd: () -> Unit) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        val endY = mContentHeight.toFloat()
        val sheetContainerView = view?.findViewById<LinearLayout>(R.id.sheetContainer)
        val distance = endY - (sheetContainerView?.translationY ?: 0f)
        val startY = sheetContainerView?.translationY ?: 0f
        valueAnimator.interpolator = CubicBezierInterpolator(0.42f, 0.0f, 1.0f, 1.0f)
        valueAnimator.addUpdateListener {
            if (showing) {
                return@addUpdateListener
            }
            val process = (it.animatedValue ?: 0f) as Float
            val currentSheetContainerView = view?.findViewById<LinearLayout>(R.id.sheetContainer)
            currentSheetContainerView?.translationY = startY + distance * process
            if (process >= 1f) {
                view?.findViewById<LinearLayout>(R.id.backgroundMask)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.sheetContainer)?.visibility = View.GONE
                onExitAnimationEnd()
            }
        }
        valueAnimator.duration = animationDuration
        valueAnimator.start()
    }

    /**
     * On each frame the current translation is multiplied by (1 - progress). Because the
     * translation is read back every frame, the slide compounds rather than being linear, and it
     * ends at exactly 0 when progress is 1. The mask alpha is capped at 0.48, so it peaks at (255
     * * 0.48).toInt() = 122.
     */
    private fun fadeIn() {
        requireView().findViewById<LinearLayout>(R.id.backgroundMask).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.sheetContainer).visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.interpolator = CubicBezierInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
        valueAnimator.addUpdateListener {
            val process = (it.animatedValue ?: 0f) as Float
            if (showing) {
                view?.findViewById<LinearLayout>(R.id.backgroundMask)?.let { bgColor ->
                    val maxProcess = min(process, 0.48f)
                    val bgAlpha = (255 * maxProcess).toInt()
                    bgColor.background?.alpha = bgAlpha
                }
                val sheetContainerView = view?.findViewById<LinearLayout>(R.id.sheetContainer)
                sheetContainerView?.let { r ->
                    val oldTranslationY = r.translationY
                    val translationY = oldTranslationY * (1 - process)
                    r.translationY = translationY
                }
            }
            // entering is cleared at the end even if a dismiss cleared showing part way through.
            if (process >= 1) {
                entering = false
            }
        }
        valueAnimator.duration = animationDuration
        valueAnimator.start()
    }

    /**
     * This sets the offscreen position synchronously and then runs onComplete at once, so the
     * enter animation starts from mContentHeight.
     */
    private fun placeOffscreen(onComplete: () -> Unit) {
        val sheetContainerView = view?.findViewById<LinearLayout>(R.id.sheetContainer)
        sheetContainerView?.let {
            it.translationY = mContentHeight.toFloat()
        }
        onComplete()
    }

    /**
     * Calls made while not shown, already dismissing, or still entering are dropped. The real
     * dismiss runs only from the exit animation's callback.
     */
    override fun dismiss() {
        if (!showing || dismissing || entering) {
            return
        }
        showing = false
        dismissing = true
        animateExit {
            dismissing = false
            super.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.bottomSheetBackground))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.address_picker_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(v: View) {
                AutoTrackHelper.trackViewOnClick(v)
                dismiss()
            }
        })
        view.findViewById<LinearLayout>(R.id.backgroundMask).setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(v: View) {
                AutoTrackHelper.trackViewOnClick(v)
                dismiss()
            }
        })
        // This is posted so that it runs after the view has been attached, when its parent's
        // CoordinatorLayout params and behavior can be reached.
        view.post {
            val parentView: View? = (this@AddressPickerSheetFragment.view!!.parent as? View)
            (parentView?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                val behavior = it.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    @Suppress("UNCHECKED_CAST")
                    bottomSheetBehavior = (behavior as BottomSheetBehavior<View>).also { b ->
                        b.isHideable = false
                        b.setBottomSheetCallback(bottomSheetCallback)
                        // A peek height equal to the screen height makes the collapsed state show
                        // the whole sheet. The callback forces it back to that state whenever a
                        // drag begins.
                        b.peekHeight = mScreenHeight
                    }
                }
            }
        }
        (view.findViewById<AddressPickerView?>(R.id.addressPicker))?.let {
            it.onAddressPickerListener = this
            it.addressDatas = addressData?.toMutableList()
        }
        // Outside touches and cancel do not close the dialog. Only the close button, a tap on the
        // mask, or a selection dismisses it, and each of these goes through the animated dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    /**
     * show is routed through showNow so that the fragment is added synchronously and its view
     * exists when the enter animation starts.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showNow(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (showing || dismissing || entering) {
            return
        }
        showing = true
        entering = true
        // The fragment's own class-name tag is used in place of the tag argument.
        super.showNow(manager, fragmentTag)
        startEnterAnimation()
    }


}

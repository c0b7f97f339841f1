/*
 * A dialog fragment builds a centered dialog from fields set before its view exists: title, two
 * button labels, title-bar visibility, and a body given as a view or a layout resource.
 * onCreateView inflates the shell, copies those fields into its views and routes both button
 * clicks to buttonClickListener. It also registers itself as a one-shot global-layout listener. On
 * the first layout pass it centers the window and sizes it from dialogType and dialogHeight,
 * converting dp with the system display metrics.
 */
package com.youzan.wantui.widget.mockDialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.wantui.widget.mockDialog.MockDialogWrapperActivity.Companion.DIALOG_TYPE_BIG
import com.youzan.wantui.widget.mockDialog.MockDialogWrapperActivity.Companion.DIALOG_TYPE_BIG_GRAY

import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.StyleRes2

open class MockDialog : DialogFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    companion object

    /**
     * Uses the type values defined in MockDialogWrapperActivity. Types 1 and 3 get a 640 dp wide
     * window and any other value gets 400 dp. Types 3 and 4 give the content area the gray
     * background.
     */
    var dialogType = 1
    /**
     * Window height in dp, converted to pixels in onGlobalLayout.
     */
    var dialogHeight = 552f
    var titleText: String? = null
    var leftButtonText: String? = null
    var rightButtonText: String? = null
    var titleBarVisible: Boolean = true
    var customContent: View? = null
    /**
     * Read only when customContent is null; 0 means no body layout is inflated.
     */
    var customLayoutRes: Int = 0

    lateinit var mContainerView: View

    private lateinit var mTitleBar: RelativeLayout

    var buttonClickListener: OnDialogButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes2.mockDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContainerView = inflater.inflate(LayoutRes4.mockDialog, container, false)
        // Window sizing waits for the first layout pass; onGlobalLayout unregisters this listener
        // again.
        mContainerView.viewTreeObserver.addOnGlobalLayoutListener(this)

        // bind views to local props
        with(mContainerView) {
            mTitleBar = findViewById(ResourceIds4.mockDialogTitleBar)
            val tvLeft = findViewById<TextView>(ResourceIds4.mockDialogLeftButton)
                .apply {
                    setOnClickListener(object: View.OnClickListener{
                        @AutoTrackInstrumented
                        override fun onClick(view: View?) {
                            AutoTrackHelper.trackViewOnClick(view)
                            buttonClickListener?.onClickLeft(this@MockDialog)
                        }

                    })
                }
            val tvRight = findViewById<TextView>(ResourceIds4.mockDialogRightButton)
            val tvTitle = findViewById<TextView>(ResourceIds4.mockDialogTitle)

            tvLeft.apply {
                text = leftButtonText
            }

            tvTitle.apply {
                text = titleText
            }

            tvRight.apply {
                text = rightButtonText
            }

            mTitleBar.apply {
                visibility = if (titleBarVisible) View.VISIBLE else View.GONE
            }

            tvRight.apply {
                setOnClickListener(object: View.OnClickListener{
                    @AutoTrackInstrumented
                    override fun onClick(view: View?) {
                        AutoTrackHelper.trackViewOnClick(view)
                        buttonClickListener?.onClickRight(this@MockDialog)
                    }

                })
            }

            val content = findViewById<LinearLayout>(ResourceIds4.mockDialogContent)
            if (customContent != null) {
                (customContent?.parent as? ViewGroup)?.removeView(customContent)
                content.addView(customContent)
            } else if (customLayoutRes != 0) {
                // Inflated without attaching, with container used only for layout params, because
                // addView attaches it.
                content.addView(
                    inflater.inflate(customLayoutRes, container, false)
                )
            }

            when (dialogType) {
                3, 4 -> {
                    content.setBackgroundColor(
                        this@MockDialog.resources.getColor(ColorResourceIds2.contentBackgroundGray))
                }
                else -> {
                    content.setBackgroundColor(
                        this@MockDialog.resources.getColor(ColorResourceIds2.contentBackground))

                }
            }

        }
        return mContainerView
    }
    override fun onGlobalLayout() {
        // Removed first, so the window is configured once rather than on every later layout.
        mContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dialog?.apply {
            val wmlp = window?.attributes
            wmlp?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            window?.attributes = wmlp
            when (dialogType) {
                DIALOG_TYPE_BIG, DIALOG_TYPE_BIG_GRAY -> {
                    // For example, 640 dp by 552 dp at density 2 gives a window of 1280 by 1104
                    // pixels.
                    window?.setLayout(dpToPxInt(640f), dpToPxInt(dialogHeight))
                }
                else -> {
                    window?.setLayout(dpToPxInt(400f), dpToPxInt(dialogHeight))
                }
            }
            window?.setWindowAnimations(StyleRes2.mockDialogAnimation)
        }

    }

    /**
     * Both callbacks receive this fragment as their dialog argument.
     */
    interface OnDialogButtonClickListener {
        fun onClickLeft(dialog: DialogFragment)
        fun onClickRight(dialog: DialogFragment)
    }

    /**
     * Converts with the system-wide display metrics, not the fragment's own resources.
     */
    private fun dpToPx(dp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )

    private fun dpToPxInt(dp: Float) = dpToPx(dp).toInt()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

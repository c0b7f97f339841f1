/*
 * A dialog fragment that shows a sheet with a title bar, left and right actions and a content area
 * that slides in from one screen edge. Callers create it and set the text, listener, custom view
 * and public flags through chained setters before it is shown, because onCreateView reads them
 * when it builds the view. onCreateView inflates the sheet layout, picks the title bar variant
 * from sheetType and fills the content area. Last, it calls updateWindowLayout, which sets the
 * window's animation, gravity and size from slideDirection.
 */
package com.youzan.wantui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.youzan.wantui.YzDialogFragment
import unnamed.AnimationRes
import unnamed.LayoutIds
import unnamed.ViewIds

open class CommonActionSheet : YzDialogFragment() {

    /**
     * Both callbacks receive this fragment, so the receiver can dismiss it.
     */
    interface SheetClickListener {
        fun onClickLeft(dialogFragment: DialogFragment)

        fun onClickRight(dialogFragment: DialogFragment)
    }

    private var containerView: View? = null

    private var clickListener: SheetClickListener?= null

    private var layoutResId: Int = 0

    private var customView: View? = null

    private var title: String? = null

    private var leftText: String? = null

    private var rightText: String? = null

    private lateinit var titleBar: RelativeLayout

    /**
     * Read only for TYPE_BACK_SHEET, where it controls the icon found by ViewIds.iconId.
     */
    var iconVisible = false

    var titleBarVisible = true  // 是否显示title

    var cancelVisible = true  // 是否显示取消线

    /**
     * Only TYPE_BACK_SHEET changes the layout; any other value builds the action-sheet title bar.
     */
    var sheetType : Int = TYPE_ACTION_SHEET   // sheet类型

    var slideDirection = SlideDirection.FROM_BOTTOM

    /**
     * create takes no arguments and returns a new instance with the defaults above.
     */
    companion object Factory {
        const val TYPE_BACK_SHEET = 2

        const val TYPE_ACTION_SHEET = 1

        fun create(): CommonActionSheet {
            return CommonActionSheet()
        }
    }


    enum class SlideDirection {
        FROM_TOP, FROM_BOTTOM, FROM_LEFT, FROM_RIGHT
    }

    /**
     * The non-null assertions throw if the dialog or its window is missing, so this must run once
     * the fragment's dialog exists, as it does at the end of onCreateView.
     */
    fun updateWindowLayout() {
        val dialogWindow = dialog!!.window!!
        val attributes = dialogWindow.attributes
        // The transparent background and zero decor padding let the inflated layout reach the
        // window edges.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        // Side sheets fill the full height and keep their width; top and bottom sheets fill the
        // full width and keep their height. The else branch covers FROM_TOP.
        when (slideDirection) {
            SlideDirection.FROM_LEFT-> {
                dialog!!.window!!.setWindowAnimations(AnimationRes.animLeft)
                attributes.gravity = Gravity.START
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            }
            SlideDirection.FROM_RIGHT-> {
                dialog!!.window!!.setWindowAnimations(AnimationRes.animRight)
                attributes.gravity = Gravity.END
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            }
            SlideDirection.FROM_BOTTOM-> {
                dialog!!.window!!.setWindowAnimations(AnimationRes.animBottom)
                attributes.gravity = Gravity.BOTTOM
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            else-> {
                dialog!!.window!!.setWindowAnimations(AnimationRes.animTop)
                attributes.gravity = Gravity.TOP
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the attributes back applies the gravity and size changes to the window.
        dialogWindow.attributes = attributes
    }

    /**
     * Returns this so calls can be chained, as the other setters do.
     */
    fun setCustomView(customView: View) : CommonActionSheet {
        this.customView = customView
        return this
    }

    fun setClickListener(listener: SheetClickListener) : CommonActionSheet {
        this.clickListener = listener
        return this
    }

    fun setTitle(title: String) : CommonActionSheet {
        this.title = title
        return this
    }

    fun setLeftText(leftText: String) : CommonActionSheet {
        this.leftText = leftText
        return this
    }

    fun setRightText(rightText: String) : CommonActionSheet {
        this.rightText = rightText
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        containerView = inflater.inflate(LayoutIds.sheetLayoutId, container, false)
        titleBar = containerView!!.findViewById(ViewIds.titleBarId)
        val cancelLine = containerView!!.findViewById<View>(ViewIds.cancelLineId)
        val titleText = containerView!!.findViewById<TextView>(ViewIds.titleTextId)
        val leftLayout = containerView!!.findViewById<RelativeLayout>(ViewIds.leftLayoutId)
        val rightLayout = containerView!!.findViewById<RelativeLayout>(ViewIds.rightLayoutId)
        val leftTextTip = containerView!!.findViewById<TextView>(ViewIds.leftTextId)
        val rightTextTip = containerView!!.findViewById<TextView>(ViewIds.rightTextId)
        val backIcon : ImageView = containerView!!.findViewById(ViewIds.iconId)
        val backTeamIcon : ImageView = containerView!!.findViewById(ViewIds.backIconId)
        // The back sheet hides the left text and title and shows the back team icon, and
        // iconVisible decides the other icon. The action sheet leaves that other icon as inflated.
        if (sheetType == TYPE_BACK_SHEET) {
            // 返回的sheet
            leftTextTip.visibility = View.GONE
            titleText.visibility = View.GONE
            backTeamIcon.visibility = View.VISIBLE
            backIcon.visibility = if (iconVisible) View.VISIBLE else View.GONE
        } else {
            leftTextTip.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            backTeamIcon.visibility = View.GONE
        }
        // With no listener set, taps on either side do nothing.
        leftLayout.setOnClickListener {
            clickListener?.onClickLeft(this)
        }
        // A null title or button text leaves that view empty.
        titleText.text = title
        rightTextTip.text = rightText
        leftTextTip.text = leftText
        titleBar.visibility = if (titleBarVisible) View.VISIBLE else View.GONE
        cancelLine.visibility = if (cancelVisible) View.VISIBLE else View.GONE
        rightLayout.setOnClickListener {
            clickListener?.onClickRight(this)
        }
        val containerViewIn = containerView!!.findViewById<LinearLayout>(ViewIds.contentContainerId)
        // Side sheets drop the content padding so the content fills the full-height panel.
        if (slideDirection == SlideDirection.FROM_LEFT
            || slideDirection == SlideDirection.FROM_RIGHT) {
            containerViewIn.setPadding(0, 0, 0, 0)
        }
        if (customView != null) {
            // 优先使用customView
            val parent = customView!!.parent
            (parent as? ViewGroup)?.removeView(customView)
            // A view can have only one parent, and addView throws otherwise. The lines above
            // therefore detach the custom view from any earlier parent, such as the content area
            // of a previous onCreateView call.
            containerViewIn.addView(customView)
        } else if (layoutResId != 0) {
            inflater.inflate(layoutResId, containerViewIn)
        }
        // The window is set up after the view is built, on every onCreateView call.
        updateWindowLayout()
        return containerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

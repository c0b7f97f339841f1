/*
 * Pops up a small menu with edit and delete actions. init inflates the layout, keeps the
 * background and the v_top/v_bottom views, and wires each action to run its callback and then
 * dismiss the popup. showWithAnchor checks how far down the tap was and shows the popup either
 * above or below the anchor. It swaps the background drawable and which of the two edge views is
 * visible to match.
 */
package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.picker.util.ScreenUtil

class QuickReplyManageWindow(
    val context: Context,
    editClickListener: () -> Unit,
    deleteClickListener: () -> Unit
) :
    PopupWindow(
        ScreenUtil.dip2px(context, 60f),
        ScreenUtil.dip2px(context, 67f)
    ) {

    private var layoutBg: FrameLayout? = null
    private var vTop:View?=null
    private var vBottom:View? = null

    init {
        // These override the pixel sizes passed to the PopupWindow constructor, so the inflated
        // content decides the final size.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with isFocusable, this lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
        isFocusable = true
        val popView: View =
            LayoutInflater.from(context).inflate(R.layout.zanim_quick_reply_manage_popview, null, false)
        val tvEdit = popView.findViewById<AppCompatTextView>(R.id.tvEdit)
        val tvDelete = popView.findViewById<AppCompatTextView>(R.id.tvDelete)
        layoutBg = popView.findViewById(R.id.layout_bg)
        vTop = popView.findViewById(R.id.v_top)
        vBottom = popView.findViewById(R.id.v_bottom)

        //编辑
        tvEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Runs the callback before dismiss, so the caller acts while the popup is still
                // attached.
                editClickListener.invoke()
                dismiss()
            }
        })
        //删除
        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                deleteClickListener.invoke()
                dismiss()
            }
        })
        animationStyle = android.R.style.Animation_Dialog
        // Elevation is only available from API 21, so older devices show no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30f
        }
        contentView = popView
    }

    private fun setBackGround(drawable:Drawable){
        layoutBg?.background = drawable
    }

    fun showWithAnchor(y:Float,anchor: View){
        // Flips the popup above the anchor when it would run into the bottom of the screen. For
        // example, with a 2000 px screen and 3 px per dp, the test becomes y + 231 > 1784, so any
        // y above 1553 shows the popup above.
        if (y + ScreenUtil.dip2px(context, 77f) > ScreenUtil.getScreenHeight(context) - ScreenUtil.dip2px(
                context,
                72f
            )
        ) {//show above the anchor
            ContextCompat.getDrawable(context,R.drawable.zanim_guang_ic_bg_pop_up)?.let { setBackGround(it) }
            // The negative y offset lifts the popup 87 dp above the anchor's bottom edge, and both
            // branches shift it 30 dp to the left.
            showAsDropDown(anchor,-ScreenUtil.dip2px(context, 30f),-ScreenUtil.dip2px(context, 87f))
            vTop?.visibility = View.GONE
            vBottom?.visibility = View.VISIBLE
        } else {//show below the anchor
            ContextCompat.getDrawable(context,R.drawable.zanim_guang_ic_bg_pop_down)?.let { setBackGround(it) }
            // A y offset of 0 places the popup directly under the anchor.
            showAsDropDown(anchor,-ScreenUtil.dip2px(context, 30f),0)
            vTop?.visibility = View.VISIBLE
            vBottom?.visibility = View.GONE
        }
    }
}

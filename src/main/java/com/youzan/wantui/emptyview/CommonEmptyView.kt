/*
 * A LinearLayout that shows one of three states (nothing, an empty-data placeholder or a
 * network-error placeholder) using one shared image, tip text and action button. The child views
 * are inflated in init. Default images come first and are replaced by any XML attributes that are
 * present. Texts, images and listeners set later only reach the child views on the next showEmpty
 * or showNetError call, because those methods copy them in and decide the button's visibility.
 * mType records the current state and decides which listener the single button's click is routed
 * to.
 */
package com.youzan.wantui.emptyview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIdGroupA
import unnamed.ResourceIdTable
import unnamed.ResourceIds4
import unnamed.ResourceIds5

/**
 * Only the two- and three-argument constructors exist, and both take a non-null AttributeSet, so
 * this view is meant to be created from XML or with explicit attributes.
 */
class CommonEmptyView constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * 什么都不显示
     */
    private val hideType: Int = 0
    /**
     * Assigned in init from the inflated layout and reused by both visible states, so each show
     * method must restyle them.
     */
    private var imageView: ImageView
    private var tipView: TextView
    private var actionButton: TextView
    /**
     * 显示无数据
     */
    private val emptyType = 1
    /**
     * 显示网络错误
     */
    private val netErrorType = 2
    /**
     * 无数据时的文案
     */
    var emptyTip: String = "暂无记录"
    /**
     * 网络错误时的文案
     */
    var netErrorTip: String = "网络不给力"
    /**
     * 网络错误时,刷新按钮的文字
     */
    var reloadText: String = "重新加载"
    /**
     * 无数据时按钮文字
     */
    var emptyBtnText: String = ""
    /**
     * 无数据时的图片
     */
    var emptyImg: Drawable? = null
    /**
     * 网络错误时的图片
     */
    var netErrorImg: Drawable? = null
    private var reloadClickListener: ((v: View) -> Unit)? = null
    private var emptyClickListener: ((v: View) -> Unit)? = null
    /**
     * Holds hideType, emptyType or netErrorType. It is public, so writing it directly changes
     * click routing without updating any child view.
     */
    var mType: Int = hideType

    init {
        // Defaults are loaded before the attributes are read, so a drawable given in XML replaces
        // them and a missing attribute keeps them.
        emptyImg = ContextCompat.getDrawable(context, ResourceIdGroupA.resId51)
        netErrorImg = ContextCompat.getDrawable(context,ResourceIdGroupA.resId53)
        mType = hideType
        // Passing this as the root attaches the inflated children to this LinearLayout, so root is
        // this view and the lookups below search its new children.
        val root = View.inflate(context, LayoutRes4.emptyViewLayout, this)
        imageView = root.findViewById(ResourceIds4.emptyImage)
        tipView = root.findViewById(ResourceIds4.emptyTip)
        actionButton = root.findViewById(ResourceIds4.emptyButton)
        if (reloadClickListener != null) {
            actionButton.visibility = View.VISIBLE
        }
        // One click handler serves both states. In the empty state it calls the empty callback; in
        // any other state, hidden included, it calls the reload callback. The callbacks receive
        // this view, not the button, and are read at click time.
        actionButton.setOnClickListener {
            if (mType == emptyType) {
                emptyClickListener?.invoke(this)
            } else {
                reloadClickListener?.invoke(this)
            }
        }
        // Each attribute overrides its field only when the attribute is present (non-null), so
        // absent attributes leave the defaults in place.
        val typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds5.commonEmptyViewAttrs)
        if (typedArray != null) {
            val empty = typedArray.getDrawable(ResourceIds5.emptyImgAttr)
            if (empty != null) this.emptyImg = empty
            val netError = typedArray.getDrawable(ResourceIds5.netErrorImgAttr)
            if (netError != null) this.netErrorImg = netError
            val emptyTips = typedArray.getString(ResourceIds5.emptyTipAttr)
            if (emptyTips != null) this.emptyTip = emptyTips
            val resetText = typedArray.getString(ResourceIds5.reloadTextAttr)
            if (resetText != null) this.reloadText = resetText
            val netErrorTips = typedArray.getString(ResourceIds5.netErrorTipAttr)
            if (netErrorTips != null) this.netErrorTip = netErrorTips
            // Recycled after the last read; the TypedArray must not be used after this.
            typedArray.recycle()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    /**
     * GONE removes the view from layout, and mType goes back to the hidden state.
     */
    fun hide() {
        mType = hideType
        visibility = View.GONE
    }

    fun showNetError() {
        mType = netErrorType
        visibility = View.VISIBLE
        //无网络错误，默认为都显示
        imageView.visibility = View.VISIBLE
        tipView.visibility = View.VISIBLE
        //无网络错误默认点击刷新
        if (reloadClickListener != null) {
            actionButton.visibility = View.VISIBLE
            actionButton.text = reloadText
        } else {
            actionButton.visibility = View.GONE
        }
        actionButton.text = reloadText
        imageView.setImageDrawable(netErrorImg)
        tipView.text = netErrorTip
        //各种样式的重新设置
        actionButton.setTextColor(ContextCompat.getColor(context, ColorResourceIds2.colorRes17))
        actionButton.setBackgroundResource(ResourceIdGroupA.resId04)
        actionButton.textSize = 12f
        val padding = context.resources.getDimension(ResourceIdTable.resourceId34).toInt()
        val paddingSide = context.resources.getDimension(ResourceIdTable.resourceId12).toInt()
        actionButton.setPadding(paddingSide, padding, paddingSide, padding)
        actionButton.minWidth = context.resources.getDimension(ResourceIdTable.resourceId33).toInt()
    }

    fun showEmpty() {
        mType = emptyType
        visibility = View.VISIBLE
        //各种区域显示
        imageView.visibility = View.VISIBLE
        tipView.visibility = View.VISIBLE

        // The button needs both a listener and non-empty text. With a listener set but
        // emptyBtnText left at its empty default, it stays GONE.
        if (emptyClickListener == null || emptyBtnText.isEmpty()) {
            actionButton.visibility = View.GONE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.text = emptyBtnText
        }
        imageView.setImageDrawable(emptyImg)
        tipView.text = emptyTip
        //各种样式的重新设置
        actionButton.setTextColor(ContextCompat.getColor(context, ColorResourceIds2.colorRes09))
        actionButton.setBackgroundResource(ResourceIdGroupA.resId44)
        actionButton.textSize = 16f
        val padding = context.resources.getDimension(ResourceIdTable.resourceId38).toInt()
        val paddingSide = context.resources.getDimension(ResourceIdTable.resourceId12).toInt()
        actionButton.setPadding(paddingSide, padding, paddingSide, padding)
        actionButton.minWidth = context.resources.getDimension(ResourceIdTable.resourceId11).toInt()
    }

    /**
     * Only stores the callback. Clicks use it at once, but button visibility changes only on the
     * next showEmpty.
     */
    fun setOnEmptyClickListener(emptyClickListener: ((v: View) -> Unit)?) {
        this.emptyClickListener = emptyClickListener
    }

    fun setOnReloadClickListener(reloadClickListener: ((v: View) -> Unit)?) {
        this.reloadClickListener = reloadClickListener
    }
}

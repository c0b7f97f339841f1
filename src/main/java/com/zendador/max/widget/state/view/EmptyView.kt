/*
 * A vertical LinearLayout that shows an empty-state icon, a description and a secondary text from
 * an inflated binding, all read once from XML attributes in init and changeable later through the
 * public setters. Whether a secondary text is given decides the description's color. The page type
 * picks either plain centering or a white background with the icon pushed down by a share of the
 * screen height.
 */
package com.zendador.max.widget.state.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zendador.max.widget.databinding.IgCommonNoDataBgBinding
import unnamed.DeviceUtils
import unnamed.DragSeeMoreStyleable

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init, so the binding already exists when init calls the
     * setters.
     */
    private val binding = IgCommonNoDataBgBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val typedArray =
            context.obtainStyledAttributes(attrs, DragSeeMoreStyleable.EmptyView)
        val imgDrawable = typedArray.getDrawable(DragSeeMoreStyleable.EmptyView_image)
        // -1 marks an attribute that was not set, so text is only applied when a resource is
        // given.
        val descResourceId =
            typedArray.getResourceId(DragSeeMoreStyleable.EmptyView_desc, -1)
        val subDescResourceId =
            typedArray.getResourceId(DragSeeMoreStyleable.EmptyView_subDesc, -1)
        // The default 1 equals PAGE_TYPE_BG, so a view without pageType gets the white, top-offset
        // layout.
        val pageType = typedArray.getInteger(DragSeeMoreStyleable.EmptyView_pageType, 1)
        // Every value is read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle()
        imgDrawable?.let {
            setImgRes(it)
        }
        if (descResourceId != -1) {
            setDesc(resources.getString(descResourceId))
        }
        if (subDescResourceId != -1) {
            //设置了二级描述时一级描述文字用深色，否则默认灰色
            setSubDesc(resources.getString(subDescResourceId))
        } else {
            setTitleColor(Color.parseColor("#969799"))
        }
        setPageType(pageType)
    }

    /**
     * The description goes into descriptionText, while setSubDesc writes titleText.
     */
    private fun setTitle(descStr: String) {
        binding.descriptionText.visibility = VISIBLE
        binding.descriptionText.text = descStr
    }

    fun setDesc(descStr: String) {
        setTitle(descStr)
    }

    fun setImgRes(imgRes: Int) {
        binding.iconView.setImageResource(imgRes)
    }

    /**
     * Any value other than 0 or 1 leaves gravity, background and margins untouched.
     */
    fun setPageType(pageType: Int) {
        when (pageType) {
            PAGE_TYPE_CENTER -> gravity = Gravity.CENTER
            // For example, a 2000 px tall screen gives the icon a top margin of 2000 * 0.16 = 320
            // px.
            PAGE_TYPE_BG -> {
                gravity = Gravity.CENTER_HORIZONTAL
                setBackgroundColor(0xFFFFFFFF.toInt())
                // 小图标距离顶部的间距按屏幕高度比例适配
                (binding.iconView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0, (DeviceUtils.getScreenHeight() * 0.16).toInt(), 0,
                    0
                )
            }
        }
    }

    /**
     * This also sets the description color, so a setTitleColor call made before it is overwritten.
     */
    fun setSubDesc(subDescStr: String) {
        binding.titleText.text = subDescStr
        setTitleColor(Color.parseColor("#323233"))
    }

    fun setTitleColor(color: Int) {
        binding.descriptionText.setTextColor(color)
    }

    /**
     * init uses this Drawable overload for the XML image, while the Int overload takes a drawable
     * resource ID.
     */
    fun setImgRes(imgDrawable: Drawable) {
        binding.iconView.setImageDrawable(imgDrawable)
    }

    companion object {
        const val PAGE_TYPE_CENTER = 0
        const val PAGE_TYPE_BG = 1
    }
}

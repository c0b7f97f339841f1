/*
 * Builds a clickable row holding a title, a description, a detail text, an optional icon and an
 * optional arrow, configured from XML attributes during construction. init calls initViews, which
 * reads the attributes, binds the children, sizes the description, fixes a minimum row height and
 * finally applies the enabled state, read here from a custom enabled attribute rather than
 * android:enabled. setEnabled passes the state to the text and arrow children and tints the arrow
 * while disabled; the other setters replace one child's content.
 */
package com.youzan.wantui.widget.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.youzan.wantui.R

class YZWidgetListItemMultiTextCell @JvmOverloads constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr){

    lateinit var itemTitle: TextView
        private set
    lateinit var itemArrow: AppCompatImageView
        private set
    lateinit var itemIcon: AppCompatImageView
        private set
    lateinit var itemDescription: TextView
        private set
    lateinit var itemDetail: TextView
        private set

    init {
        isClickable = true
        initViews(context, attrs, defStyleAttr)
    }

    fun initViews(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val view = View.inflate(context, R.layout.yzwidget_list_item_multi_text_cell, this)
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.YZWidgetListItemMultiTextCell)
        val title = typedArray.getText(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetTitle)
        val detail = typedArray.getText(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetDetail)
        // Description defaults are one line, at most 6 ems wide.
        val descriptionMaxLine =
                typedArray.getInt(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetDescriptionMaxLine, 1)
        val descriptionMaxEms =
                typedArray.getInt(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetDescriptionMaxEms, 6)
        val description = typedArray.getText(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetDescription)
        val showArrow =
                typedArray.getBoolean(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetShowArrow, false)
        val showIcon =
                typedArray.getBoolean(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetShowIcon, false)
        val iconDrawable = typedArray.getDrawable(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetIcon)
        val isEnabled = typedArray.getBoolean(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetEnabled, true)
        val detailGravity =
                typedArray.getInt(R.styleable.YZWidgetListItemMultiTextCell_YZWidgetDetailGravity, Gravity.RIGHT)

        typedArray.recycle()

        itemTitle = view.findViewById(R.id.yzwidget_title)
        itemDescription = view.findViewById(R.id.yzwidget_description)
        itemArrow = view.findViewById(R.id.yzwidget_arrow_imageView)
        itemIcon = view.findViewById(R.id.yzwidget_icon_imageView)
        itemDetail =view.findViewById(R.id.yzwidget_detail)

        itemTitle.text = title
        itemDetail.text = detail
        itemDetail.gravity = detailGravity
        itemDescription.text = description
        // Single-line mode is turned off only for limits above 1, and before maxLines is applied,
        // since leaving single-line mode can reset the line limit. For example, 3 allows up to
        // three lines, while 1 leaves the view's single-line setting as inflated.
        if (descriptionMaxLine > 1) {
            itemDescription.isSingleLine = false
        }
        itemDescription.maxLines = descriptionMaxLine
        itemDescription.maxEms = descriptionMaxEms
        itemArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        itemIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        if (iconDrawable != null) {
            itemIcon.setImageDrawable(iconDrawable)
        }
        // Set in code after inflation, so it replaces any minimum height given for the cell in
        // XML.
        this.minHeight = resources.getDimensionPixelSize(R.dimen.yzwidget_size_84)
        // Last step because the overridden setEnabled reads every lateinit child bound above.
        this.isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        itemTitle.isEnabled = enabled
        itemDescription.isEnabled = enabled
        itemArrow.isEnabled = enabled
        itemDetail.isEnabled = enabled

        // Only the arrow gets an explicit tint; the texts change appearance solely through their
        // own enabled state, and the icon is left as it is.
        if (isEnabled) {
            ImageViewCompat.setImageTintList(itemArrow, null)
        } else {
            ImageViewCompat.setImageTintList(
                    itemArrow,
                    ContextCompat.getColorStateList(context, R.color.yzwidget_text_color_weak)
            )
        }
    }

    fun setArrowVisibility(visibility: Int) {
        itemArrow.visibility = visibility
    }

    fun setDescription(description: String) {
        itemDescription.text = description
    }

    fun setDetail(detail: String) {
        itemDetail.text = detail
    }

    /**
     * Applies the drawable as background rather than image and leaves visibility alone, so it
     * shows only if the show-icon attribute was true.
     */
    fun setIcon(icon: Drawable) {
        itemIcon.background = icon
    }

    fun setTitle(title: String) {
        itemTitle.text = title
    }

}

/*
 * Builds a clickable row with an optional leading icon, a title, a detail text and an optional
 * trailing arrow, all configured from XML attributes during construction. The init block at the
 * end calls initViews, which records the title and detail colour resources in fields, binds the
 * children and then applies the enabled state. setEnabled later reuses the stored title colour to
 * restore the title after a disabled period, and greys out the arrow with a tint while disabled.
 * The remaining setters change one child each.
 */
package com.youzan.wantui.widget.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.youzan.wantui.R

class ListItemTextCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var itemTitle: TextView
        private set
    lateinit var itemArrow: AppCompatImageView
        private set
    lateinit var itemDetail: TextView
        private set
    lateinit var itemIcon: AppCompatImageView
        private set

    /**
     * Colour resource id, not a colour value; it is resolved with ContextCompat each time it is
     * applied, so setEnabled(true) can restore it.
     */
    @ColorRes
    private var titleColor: Int = 0

    @ColorRes
    private var detailColor: Int = 0

    fun initViews(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val view = View.inflate(context, R.layout.yzwidget_list_item_text_cell, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ListItemTextCell)
        val title = typedArray.getText(R.styleable.ListItemTextCell_yzwidget_title)
        titleColor = typedArray.getResourceId(
            R.styleable.ListItemTextCell_yzwidget_title_color,
            R.color.yzwidget_main_color
        )
        detailColor = typedArray.getResourceId(
            R.styleable.ListItemTextCell_yzwidget_detail_color,
            R.color.yzwidget_text_color_tip
        )
        val detail = typedArray.getText(R.styleable.ListItemTextCell_yzwidget_detail)
        val showArrow =
            typedArray.getBoolean(R.styleable.ListItemTextCell_yzwidget_show_arrow, false)
        val showIcon =
            typedArray.getBoolean(R.styleable.ListItemTextCell_yzwidget_show_icon, false)
        val iconDrawable = typedArray.getDrawable(R.styleable.ListItemTextCell_yzwidget_icon)
        val arrowDrawable =
            typedArray.getDrawable(R.styleable.ListItemTextCell_yzwidget_arrow_drawable)
        val isEnabled = typedArray.getBoolean(R.styleable.ListItemTextCell_android_enabled, true)
        // Defaults are TEXT_ALIGNMENT_TEXT_END and Gravity.RIGHT, so an unconfigured detail sits
        // at the end of its line.
        val detailTextAlignment = typedArray.getInt(
            R.styleable.ListItemTextCell_yzwidget_detail_text_alignment,
            View.TEXT_ALIGNMENT_TEXT_END
        )
        val titleMaxLine = typedArray.getInt(R.styleable.ListItemTextCell_yzwidget_title_max_line, 1)
        val detailMaxLine =
            typedArray.getInt(R.styleable.ListItemTextCell_yzwidget_detail_max_line, 1)
        val detailGravity =
            typedArray.getInt(R.styleable.ListItemTextCell_yzwidget_detail_gravity, Gravity.RIGHT)

        typedArray.recycle()

        itemTitle = view.findViewById(R.id.yzwidget_title)
        itemDetail = view.findViewById(R.id.yzwidget_detail)
        itemDetail.gravity = detailGravity
        itemArrow = view.findViewById(R.id.yzwidget_arrow_imageView)
        itemIcon = view.findViewById(R.id.yzwidget_icon_imageView)

        itemTitle.maxLines = titleMaxLine
        itemDetail.maxLines = detailMaxLine
        itemTitle.text = title
        if (titleColor != 0) {
            itemTitle.setTextColor(ContextCompat.getColor(context, titleColor))
        }
        if (detailColor != 0) {
            itemDetail.setTextColor(ContextCompat.getColor(context, detailColor))
        }
        itemDetail.text = detail
        itemArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        if (arrowDrawable != null) {
            itemArrow.setImageDrawable(arrowDrawable)
        }
        itemIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        if (iconDrawable != null) {
            itemIcon.setImageDrawable(iconDrawable)
        }
        // Placed after all child lookups because the overridden setEnabled reads itemTitle,
        // itemDetail and itemArrow and recolours the title.
        this.isEnabled = isEnabled
        // textAlignment exists only from API 17, so older devices rely on gravity alone; for
        // example, gravity LEFT combined with alignment TEXT_END ends up as TEXT_START.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            itemDetail.textAlignment = detailTextAlignment
            // a gravity other than the default overrides the configured alignment
            if (detailGravity != Gravity.RIGHT) {
                itemDetail.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and replaces whatever the show-arrow attribute set at
     * inflation.
     */
    fun setArrowVisibility(visibility: Int) {
        itemArrow.visibility = visibility
    }

    fun setDetailText(text: String) {
        itemDetail.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        itemTitle.isEnabled = enabled
        itemDetail.isEnabled = enabled
        itemArrow.isEnabled = enabled

        // isEnabled here reads the value just stored by super, so it equals enabled. Enabling
        // clears the arrow tint and resets the title to titleColor, discarding any colour a caller
        // set directly on itemTitle; the detail text and icon are not recoloured either way.
        if (isEnabled) {
            ImageViewCompat.setImageTintList(itemArrow, null)
            itemTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    titleColor
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                itemArrow,
                ContextCompat.getColorStateList(context, R.color.yzwidget_text_color_weak)
            )
            itemTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.yzwidget_text_color_weak
                )
            )
        }
    }

    /**
     * Sets the drawable as the view background, not its image, so an icon from the attributes
     * stays drawn on top; visibility is not changed, so the icon stays hidden unless show_icon was
     * true.
     */
    fun setIcon(icon: Drawable) {
        itemIcon.background = icon
    }

    fun setTitleText(title: String) {
        itemTitle.text = title
    }

    /**
     * Sits after the titleColor and detailColor initializers: Kotlin runs initializers and init
     * blocks in declaration order, so if this ran first, those zero initializers would overwrite
     * the colours that initViews stores.
     */
    init {
        isClickable = true
        initViews(context, attrs, defStyleAttr)
    }
}

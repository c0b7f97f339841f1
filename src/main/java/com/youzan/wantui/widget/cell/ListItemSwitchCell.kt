/*
 * Builds a clickable list row from an inflated layout holding a title, a switch and a description,
 * filling them from XML attributes once during construction. The init block runs initViews, which
 * inflates, reads the styled attributes, binds the three child views and only then applies the
 * enabled state, because the overridden setEnabled touches those children. Later setters update
 * single children, and setEnabled keeps the title and switch in step with the row.
 */
package com.youzan.wantui.widget.cell

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.youzan.wantui.R
import com.youzan.wantui.widget.SwitchButton

class ListItemSwitchCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var itemTitleView: TextView
        private set
    lateinit var itemSwitch: SwitchButton
        private set
    lateinit var descriptionView: TextView
        private set

    init {
        isClickable = true
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * Inflating with this as root attaches the layout's children directly to the cell, so the
     * lookups below search the cell's own subtree.
     */
    fun initViews(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val view = View.inflate(context, R.layout.yzwidget_list_item_switch_cell, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ListItemSwitchCell)
        val title = typedArray.getText(R.styleable.ListItemSwitchCell_yzwidget_title)
        val description =
            typedArray.getString(R.styleable.ListItemSwitchCell_yzwidget_description_text)
        val checked = typedArray.getBoolean(R.styleable.ListItemSwitchCell_yzwidget_checked, false)
        val isEnabled = typedArray.getBoolean(R.styleable.ListItemSwitchCell_android_enabled, true)
        typedArray.recycle()

        itemTitleView = view.findViewById(R.id.yzwidget_title)
        itemSwitch = view.findViewById(R.id.yzwidget_item_switch)
        descriptionView = view.findViewById(R.id.yzwidget_description)
        itemTitleView.text = title
        itemSwitch.isChecked = checked
        // Must follow the lookups above: this calls the overridden setEnabled, which reads the
        // lateinit title and switch and would throw if they were still unset.
        this.isEnabled = isEnabled
        setDescriptionText(description)
    }

    /**
     * Null or empty text hides the description with GONE so it takes no space; the text is stored
     * either way.
     */
    fun setDescriptionText(description: String?) {
        if (TextUtils.isEmpty(description)) {
            descriptionView.visibility = GONE
        } else {
            descriptionView.visibility = VISIBLE
        }
        this.descriptionView.text = description
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        itemTitleView.isEnabled = enabled
        itemSwitch.isEnabled = enabled
    }

    fun setTitleText(title: String) {
        itemTitleView.text = title
    }
}

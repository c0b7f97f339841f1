/*
 * A bottom-tab item whose title lives in the label TextView and whose icon switches between two
 * drawables by checked state. bindData starts two asynchronous icon loads. Each drawable is stored
 * on arrival and shown only if it matches the current state. setChecked also recolours the label
 * with textCheckedColor or textDefaultColor.
 */
package com.zendador.max.homepage.tab.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.zendador.max.bottomtab.internal.TabMsgView
import com.zendador.max.bottomtab.item.BaseTabItem
import com.zendador.max.homepage.databinding.HomeSpecialTabBinding
import unnamed.ViewIds7

/**
 * Bottom tab of style 2 (home_special_tab): an icon with a label and a message badge.
 */
class SpecialTab(context: Context) : BaseTabItem(context, null) {
    private val binding = HomeSpecialTabBinding.inflate(LayoutInflater.from(context), this, true)
    private val msgView: TabMsgView = binding.root.findViewById(ViewIds7.msgView)
    var textDefaultColor = 0x56000000
    var textCheckedColor = 0x56000000
    private var checked = false
    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    fun bindData(unSelectIconUrl: String?, selectIconUrl: String?, title: String) {
        setTitle(title)
        loadTabIcon(unSelectIconUrl) { setDefaultDrawable(it) }
        loadTabIcon(selectIconUrl) { setSelectedDrawable(it) }
    }

    /**
     * The title is read back from the label, so a null title set earlier comes back as an empty
     * string.
     */
    override fun getTitle(): String = binding.label.text.toString()

    override fun setTitle(title: String?) {
        binding.label.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
        defaultDrawable = drawable
        if (!checked) {
            binding.icon.setImageDrawable(drawable)
        }
    }

    override fun setSelectedDrawable(drawable: Drawable?) {
        selectedDrawable = drawable
        if (checked) {
            binding.icon.setImageDrawable(drawable)
        }
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.icon.setImageDrawable(if (checked) selectedDrawable else defaultDrawable)
        // Both colours start equal, so the label keeps one colour until a caller sets them apart.
        binding.label.setTextColor(if (checked) textCheckedColor else textDefaultColor)
    }

    override fun setHasMessage(hasMessage: Boolean) {
        // The dot and the number both go through this one TabMsgView, unlike ActivityTabItem,
        // which uses a separate dot view.
        msgView.setHasMessage(hasMessage)
    }

    override fun setMessageNumber(number: String?) {
        msgView.setMessageNumber(number)
    }
}

/*
 * A bottom-tab item whose look is one image view that switches between an unselected and a
 * selected drawable, plus a separate red-dot view and a number badge. bindData sets the title and
 * starts two asynchronous icon loads through loadTabIcon. Each drawable is stored when it arrives
 * and shown only if it matches the current checked state, so setChecked and late icons may come in
 * any order.
 */
package com.zendador.max.homepage.tab.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zendador.max.bottomtab.internal.TabMsgView
import com.zendador.max.bottomtab.item.BaseTabItem
import com.zendador.max.homepage.databinding.HomeNormalTabBinding
import com.youzan.yzimg.YzImgView
import unnamed.ViewIds7

/**
 * Bottom tab of style 1 (home_normal_tab): a campaign picture that fills the tab, with no title
 * shown; the title is kept for getTitle. dot_tv is the plain red dot, msg_view the number.
 */
class ActivityTabItem(context: Context) : BaseTabItem(context, null) {
    private val binding = HomeNormalTabBinding.inflate(LayoutInflater.from(context), this, true)
    private val icon: YzImgView = binding.root.findViewById(ViewIds7.icon)
    private val msgView: TabMsgView = binding.root.findViewById(ViewIds7.msg_view)
    private val dotTv: TextView = binding.root.findViewById(ViewIds7.dot_tv)
    var textDefaultColor = 0x56000000
    var textCheckedColor = 0x56000000
    private var title: String = ""
    /**
     * This starts false, so a drawable that loads before any setChecked call goes to the default
     * slot and is shown at once.
     */
    private var checked = false
    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    init {
        // The dot stays hidden until setHasMessage(true) is called.
        dotTv.visibility = View.GONE
    }

    fun bindData(unSelectIconUrl: String?, selectIconUrl: String?, title: String) {
        setTitle(title)
        loadTabIcon(unSelectIconUrl) { setDefaultDrawable(it) }
        loadTabIcon(selectIconUrl) { setSelectedDrawable(it) }
    }

    override fun getTitle(): String = title

    override fun setTitle(title: String?) {
        this.title = title ?: ""
        // contentDescription gets the raw argument. A null title therefore gives a null
        // description, while getTitle returns an empty string.
        contentDescription = title
    }

    override fun setDefaultDrawable(drawable: Drawable?) {
        defaultDrawable = drawable
        // Only the drawable for the current state reaches the view. The other one is kept until
        // setChecked switches to it.
        if (!checked) {
            icon.setImageDrawable(drawable)
        }
    }

    override fun setSelectedDrawable(drawable: Drawable?) {
        selectedDrawable = drawable
        if (checked) {
            icon.setImageDrawable(drawable)
        }
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Either slot may still be null if its url was blank or its load has not finished. The
        // image then stays empty until the matching setter delivers a drawable.
        icon.setImageDrawable(if (checked) selectedDrawable else defaultDrawable)
    }

    override fun setHasMessage(hasMessage: Boolean) {
        dotTv.visibility = if (hasMessage) View.VISIBLE else View.GONE
    }

    override fun setMessageNumber(number: String?) {
        msgView.setMessageNumber(number)
    }
}

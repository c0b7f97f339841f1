/*
 * Shows a bubble dialog whose content is a PopMenuView built from menuItems, menuMode and
 * menuStyle. The dialog registers itself as the menu's item listener and passes each click
 * position, together with itself, to an optional MenuItemClickListener.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import unnamed.MenuItemClickListener

/**
 * 气泡菜单功能
 */
class BubbleMenuDialog : CommonBubbleDialog(), PopMenuView.OnItemClickListener {

    /**
     * Must be set before getAddView runs; reading an unset lateinit throws.
     */
    lateinit var menuItems: List<PopMenuView.MenuData>
    var menuMode : PopMenuView.Mode = PopMenuView.Mode.DARK
    var menuStyle = 1
    private var itemClickListener: MenuItemClickListener? = null

    fun setMenuItemClickListener(listener: MenuItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Does nothing when no listener has been set.
     */
    override fun onItemClick(position: Int) {
        itemClickListener?.onItemClick(position, this)
    }

    /**
     * Besides building the menu, this sets the dialog's bubble color from the mode's color
     * resource and its pointer height from the line height dimension.
     */
    override fun getAddView(context: Context): View {
        return PopMenuView(context).apply {
            mode = menuMode
            setItemClickListener(this@BubbleMenuDialog)
            setupMenu(menuItems, menuStyle)
            this@BubbleMenuDialog.setBubbleColor(ContextCompat.getColor(context, menuMode.bubbleColor))
            this@BubbleMenuDialog.setTriangleHeight(
                this@BubbleMenuDialog.resources.getDimension(com.youzan.wantui.R.dimen.wantui_line_height).toInt()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

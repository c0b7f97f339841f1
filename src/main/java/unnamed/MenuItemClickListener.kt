/*
 * Receives the dialog too, so one listener can serve several menus.
 */
package unnamed

import com.youzan.wantui.widget.BubbleMenuDialog

/**
 * Told which item of a bubble menu was tapped.
 */
interface MenuItemClickListener {
    fun onItemClick(position: Int, dialog: BubbleMenuDialog)
}

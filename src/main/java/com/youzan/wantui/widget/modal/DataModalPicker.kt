/*
 * Shows a bottom-anchored, single-choice picker dialog that lists `items` in a vertical
 * RecyclerView. Tapping a row unchecks every item, checks that row, redraws the list and reports
 * the row's index. Confirm reports the chosen title and the whole list to the listener. Close
 * reports a cancel and dismisses. `items`, `title` and `listener` are read while the view is built
 * or on taps, so they should be set before the dialog is shown.
 */
package com.youzan.wantui.widget.modal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.wantui.YzDialogFragment
import com.youzan.wantui.widget.LoadingButton
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.WindowAnimations

class DataModalPicker : YzDialogFragment() {
    var listener: PickerListener? = null
    var title: String = "标题名称"
    var items: List<PickerItem>? = null

    /**
     * Screen height in pixels from the default display, computed on first access and then cached;
     * `context!!` throws if it is read while the fragment is detached.
     */
    val mScreenHeight by lazy {
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    /**
     * One adapter per fragment; as an inner class it reads the outer `items` on every bind, so it
     * shows whatever list is current.
     */
    val mAdapter: PickerAdapter by lazy {
        PickerAdapter()
    }

    /**
     * Uses `dialog!!`, so it relies on the dialog already existing, as it does during
     * `onCreateView` of a DialogFragment.
     */
    private fun setupDialogWindow(view: View) {
        val properties = dialog!!.window!!.attributes
        // 保证和window的边缘没有空隙
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window!!.setWindowAnimations(WindowAnimations.dialogAnimation)
        properties.gravity = Gravity.BOTTOM
        properties.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Half the screen height, truncated; for example 1921 px gives 960 px.
        properties.height = (mScreenHeight * 0.5).toInt()
        // The edited attributes object is assigned back so the window applies the new gravity,
        // width and height.
        dialog!!.window!!.attributes = properties
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutRes4.data_modal_picker, container, false)

        val itemsList = view.findViewById<RecyclerView>(ResourceIds4.recyclerView)

        itemsList.adapter = mAdapter
        itemsList.layoutManager = LinearLayoutManager(itemsList.context, RecyclerView.VERTICAL, false)

        view.findViewById<ImageView>(ResourceIds4.closeButton).setOnClickListener {
            listener?.onCancel(this)
            dismissAllowingStateLoss()
        }

        // Title is copied once here; changing `title` after the view exists does not update it.
        view.findViewById<TextView>(ResourceIds4.title).text = title

        view.findViewById<LoadingButton>(ResourceIds4.confirmButton).setOnClickListener {
            // the last checked item wins
            val selectedItem = items!!.lastOrNull { it.checked }
            listener?.onConfirm(this, selectedItem?.title, items!!)
        }

        setupDialogWindow(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Looks up the three child views once per row; `!!` makes construction fail if the item layout
     * lacks any of these ids.
     */
    class PickViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(ResourceIds4.title)!!
        val checkIcon: ImageView = view.findViewById<ImageView>(ResourceIds4.checkIcon)!!
        val itemLayout: RelativeLayout = view.findViewById<RelativeLayout>(ResourceIds4.itemLayout)!!
    }

    inner class PickerAdapter() : RecyclerView.Adapter<PickViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickViewHolder {
            val view = LayoutInflater.from(context).inflate(LayoutRes4.picker_item, parent, false)
            return PickViewHolder(view)
        }

        /**
         * Checked rows show the icon in `color_09`; unchecked rows hide it with GONE and use
         * `color_17`.
         */
        override fun onBindViewHolder(holder: PickViewHolder, position: Int) {
            holder.title.text = items!![position].title

            if (items!![position].checked) {
                holder.checkIcon.visibility = View.VISIBLE
                holder.title.setTextColor(ContextCompat.getColor(context!!, ColorResourceIds2.color_09))
            } else {
                holder.checkIcon.visibility = View.GONE
                holder.title.setTextColor(ContextCompat.getColor(context!!, ColorResourceIds2.color_17))
            }

            // Clearing all flags before setting this one keeps at most one item checked.
            // `notifyDataSetChanged` rebinds every row, so the old row loses its icon.
            holder.itemLayout.setOnClickListener {
                items!!.forEach {
                    it.checked = false
                }
                items!![position].checked = true
                notifyDataSetChanged()
                listener?.onItemClick(this@DataModalPicker, position)
            }
        }

        /**
         * Returns zero rows while `items` is null, so the `items!!` calls in bind are not reached
         * before a list is set.
         */
        override fun getItemCount() = items?.size ?: 0
    }

    data class PickerItem(var title: String? = null,
                          var checked: Boolean = false)

    interface PickerListener {
        /**
         * `value` is the tapped row's index into `items`.
         */
        fun onItemClick(fragment: DialogFragment, value: Int)
        fun onConfirm(fragment: DialogFragment, value: String?, items: List<PickerItem>)
        fun onCancel(fragment: DialogFragment)
    }

    companion object
}

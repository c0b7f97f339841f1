/*
 * Serves as a base adapter that supplies tag views to a FlexboxLayout. Subclasses build each view
 * and its layout params, and may override the selection hooks, which by default only log. The item
 * list is set once at construction, and notifyDataChanged just calls the single registered
 * listener, doing nothing when none is set.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.zendador.log.L

abstract class TagAdapter<T>(
    private var items: List<T>
) {
    fun interface DataChangedListener {
        fun onDataChanged()
    }

    open fun setDataChangedListener(dataChangedListener: DataChangedListener?) {
        this.dataChangedListener = dataChangedListener
    }

    open fun getCount(): Int {
        return items.size
    }

    open fun notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener!!.onDataChanged()
        }
    }

    open fun getItem(index: Int): T {
        // An index outside 0 until getCount() throws, as the list's get does.
        return items[index]
    }

    fun getItems(): List<T> {
        return items
    }

    open fun onSelected(position: Int, view: View?) {
        L.d("TagAdapter", "onSelected " + position)
    }

    /**
     * By default no tag starts selected.
     */
    open fun isPreselected(position: Int, view: View?): Boolean {
        return false
    }

    open fun onUnselected(position: Int, view: View?) {
        L.d("TagAdapter", "unSelected " + position)
    }

    abstract fun createLayoutParams(): ViewGroup.LayoutParams?

    abstract fun createView(parent: FlexboxLayout?, position: Int, item: T?): View?

    private var dataChangedListener: DataChangedListener? = null

    companion object
}

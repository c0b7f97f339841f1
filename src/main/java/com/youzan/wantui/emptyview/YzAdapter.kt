/*
 * A RecyclerView adapter that either lists items through subclass hooks or shows a single
 * placeholder row. The viewType field switches mode for the whole list. When it equals
 * emptyViewType or netErrorViewType, the count is 1 and every position reports that type, so one
 * EmptyViewHolder is created and filled from the adapter's texts, images and listeners. Otherwise
 * the row count follows items, and creating and binding go to getItemLayoutId,
 * createItemViewHolder and onBindItemViewHolder. context must be assigned before the first
 * onCreateViewHolder, and callers must notify the adapter after changing viewType or items.
 */
package com.youzan.wantui.emptyview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutRes4
import unnamed.ResourceIds4

/**
 * 封装了空页面，网络异常页面处理的列表适配器
 *
 */
abstract class YzAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * null is treated like an empty list, giving zero rows in list mode.
     */
    var items: List<T>? = null
    /**
     * Used for every inflation. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * 当前的类型
     */
    var viewType = 0
    /**
     * 空页面的类型
     */
    var emptyViewType = 1
    /**
     * 网络出错页面的类型
     */
    var netErrorViewType = 2
    /**
     * 无数据时的文案
     */
    var emptyTip: String = "暂无记录"
    /**
     * 网络错误时的文案
     */
    var netErrorTip: String = "网络不给力"
    /**
     * 网络错误时,刷新按钮的文字
     */
    var reloadText: String = "重新加载"
    /**
     * 无数据时按钮文字
     */
    var emptyBtnText: String = ""
    /**
     * 无数据时的图片
     */
    var emptyImg: Drawable? = null
    /**
     * 网络错误时的图片
     */
    var netErrorImg: Drawable? = null
    /**
     * 刷新点击时的回调
     */
    var reloadClickListener: ((v: View) -> Unit)? = null
    /**
     * 空页面点击时的回调
     */
    var emptyClickListener: ((v: View) -> Unit)? = null

    protected abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    @LayoutRes
    protected abstract fun getItemLayoutId(): Int

    protected abstract fun createItemViewHolder(v: View, viewType: Int): RecyclerView.ViewHolder

    /**
     * Copies the adapter's presentation fields into the view before showEmpty or showNetError
     * reads them. Listeners are not copied here.
     */
    protected fun bindEmptyView(emptyView: CommonEmptyView) {
        emptyView.emptyTip = emptyTip
        emptyView.emptyImg = emptyImg
        emptyView.netErrorTip = netErrorTip
        emptyView.reloadText = reloadText
        emptyView.emptyBtnText = emptyBtnText
        emptyView.emptyImg = emptyImg
        emptyView.netErrorImg = netErrorImg
    }

    /**
     * For example, with viewType equal to emptyViewType and 20 items, the count is still 1.
     */
    override fun getItemCount(): Int {
        return if (viewType == emptyViewType || viewType == netErrorViewType) {
            1
        } else {
            items?.size ?: 0
        }
    }

    /**
     * Every position gets the same type, so RecyclerView never mixes placeholder and item holders
     * within one state.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == emptyViewType) {
            bindEmptyView((holder as EmptyViewHolder).emptyView)
            // A null listener is not pushed, so a recycled holder keeps any listener it was given
            // earlier.
            if (emptyClickListener != null) {
                holder.emptyView.setOnEmptyClickListener(emptyClickListener)
            }
            holder.emptyView.showEmpty()
        } else if (viewType == netErrorViewType) {
            bindEmptyView((holder as EmptyViewHolder).emptyView)
            if (reloadClickListener != null) {
                holder.emptyView.setOnReloadClickListener(reloadClickListener)
            }
            holder.emptyView.showNetError()
        } else {
            onBindItemViewHolder(holder, position)
        }
    }

    /**
     * RecyclerView passes the view type in the parameter named position, and it is forwarded as
     * viewType. The branch itself checks the adapter field, which matches because getItemViewType
     * returns that field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        if (viewType == emptyViewType || viewType == netErrorViewType) {
            val view = LayoutInflater.from(context).inflate(LayoutRes4.emptyItemLayout, parent, false)
            return EmptyViewHolder(view)
        }

        val view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
        return createItemViewHolder(view, position)
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The placeholder layout must contain a CommonEmptyView with this id; otherwise assigning
         * null to this non-null property fails when the holder is built.
         */
        internal val emptyView: CommonEmptyView = itemView.findViewById(ResourceIds4.emptyView)
    }
}

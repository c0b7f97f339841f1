/*
 * Hosts a list inside a YzRefreshLayout. It inflates the drawer layout, fits the RecyclerView with
 * a layout manager, and sets up pull-down refresh and load-more with header and footer views built
 * on DrawerHeader. Child views are found through findCachedView, which stores each lookup in a
 * map, and a refresh resets the page counter to 1.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.youzan.wantui.R
import java.util.HashMap

class Drawer @JvmOverloads constructor(context: Context,attrs: AttributeSet): FrameLayout(context,attrs) {
    /**
     * Passed to setHeaderHeight in init, so it must be declared above the init block.
     */
    private val baseSize = 56f


    /**
     * Set to true on the first attach and never cleared.
     */
    private var attached = false
    private var page = 1

    //抽屉的数据源
    private var dataSource: DrawerDataSource<*>? = null

    /**
     * Generic data source type given to setDrawerAdapter; it declares no members.
     */
    abstract class DrawerDataSource<T>{
    }

    //列表适配器
    class DrawerListAdapter(private val context: Context, dataSource: DrawerDataSource<*>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Inflates the text item with the parent for layout params but without attaching it, as
         * RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_drawer_text,parent,false)){
            }
        }

        override fun getItemCount(): Int {
            throw NullPointerException()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView.findViewById<TextView>(R.id.tv_drawer_text)
            throw NullPointerException()
        }

    }

    //初始化RecyclerView
    private fun setupRecyclerView(){
        (findCachedView(R.id.drawer_list) as RecyclerView).layoutManager = object : LinearLayoutManager(context){
            // Only IndexOutOfBoundsException raised during this layout pass is caught, so that
            // pass is dropped instead of crashing; any other exception still propagates.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    //忽略布局时的越界异常
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!attached){
            attached = true
        }
    }

    //设置抽屉的适配器
    fun setDrawerAdapter(dataSource: DrawerDataSource<*>){
        (findCachedView(R.id.drawer_list) as RecyclerView).adapter = DrawerListAdapter(context,dataSource)
    }

    //抽屉的头
    open class DrawerHeader(context: Context): InternalClassics<DrawerHeader>(context,null,0){
        /**
         * Binds the arrow, progress and title views that InternalClassics drives. In the layout
         * editor the arrow is hidden, and at runtime the progress view starts hidden.
         */
        init {
            inflate(context, R.layout.layout_drawer_header,this)
            mArrowView = findViewById(R.id.drawer_header_ivArrow)
            mProgressView = findViewById(R.id.drawer_header_ivProgress)
            mTitleText = findViewById(R.id.drawer_header_tvTitle)
            mProgressView.animate().interpolator = null
            if (isInEditMode) {
                mArrowView.visibility = View.GONE
            } else {
                mProgressView.visibility = View.GONE
            }
            // A zero finish duration means no delay after refreshing finishes.
            mFinishDuration = 0
        }


    }


    /**
     * Declared above the init block so that its null initializer runs before init fills the cache;
     * if it were declared after init, that initializer would wipe the views cached there.
     */
    private var viewCache: HashMap<Int, View>? = null


    /**
     * Creates the map on first use. A null lookup result counts as missing, so an absent id is
     * searched again on each call, while found views stay referenced even if they are later
     * removed.
     */
    fun findCachedView(@IdRes id: Int) : View? {
        return (viewCache?: HashMap<Int, View>().also { viewCache = it }).getOrPut(id
        ) {
            findViewById(id)
        }
    }
    init {
        // Must run before any findCachedView call, since the lookups need the inflated children.
        inflate(context,R.layout.drawer,this)
        setupRecyclerView()
        (findCachedView(R.id.refresh_layout) as YzRefreshLayout).run {
            // Load-more fires only on an explicit pull; rebound animation and overscroll bounce
            // are turned off.
            setEnableAutoLoadMore(false)
            setReboundDuration(0)
            setEnableOverScrollBounce(false)
            setOnLoadMoreListener {
                dataSource?.apply {

                }

            }
            setOnRefreshListener {
                // A refresh starts the paging over from the first page.
                page = 1
                dataSource?.apply {

                }
                dataSource?.apply {

                }
            }
            // Only the second context argument reaches DrawerHeader.
            setRefreshHeader(DrawerRefreshHeader(context, context))
            setRefreshFooter(DrawerLoadMoreFooter(context, context))
            setHeaderHeight(baseSize)
        }
    }
}

/*
 * Shows a bottom-anchored share dialog with up to four horizontal rows: common, external, custom
 * and poster items, plus a cancel button and an optional footer. The three icon rows share one
 * ItemAdapter class, which is told by a type constant which list to read, and the poster row uses
 * PosterAdapter. Adapters are built in onCreate and attached in onCreateView, where each row is
 * made visible only if its list is non-null and non-empty. The lists are read when the view is
 * created and when rows bind. selectedIndex is shared state: poster checkboxes change it, and
 * every item click reports it.
 */
package com.youzan.wantui.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youzan.wantui.YzDialogFragment

import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.WindowAnim

/**
 * desc： 分享面板
 */
class ShareActionSheet : YzDialogFragment() {

    companion object

    /**
     * Requires the dialog to exist, since every line uses dialog!!. Gives the window a transparent
     * background, zero decor padding, bottom gravity and full width, so the sheet sits flush along
     * the bottom edge. The edited attributes object is assigned back to the window so the gravity
     * and width changes are applied.
     */
    private fun configureWindow() {
        val attributes = dialog!!.window.attributes
        dialog!!.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window.setWindowAnimations(WindowAnim.dialogAnimation)
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window.attributes = attributes
    }

    /**
     * The adapters are created here, before onCreateView attaches them to the RecyclerViews;
     * reading these lateinit fields any earlier would throw. Each ItemAdapter gets a type constant
     * that selects which item list it reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCommonAdapter = ItemAdapter(commonType)
        mOutAdapter = ItemAdapter(outType)
        mCustomAdapter = ItemAdapter(customType)
        mPosterAdapter = PosterAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without attaching it to the container, because the dialog fragment
        // adds the returned view itself.
        mContainer = inflater.inflate(LayoutRes4.shareActionSheet, container, false) as LinearLayout

        val commonRecyclerView = mContainer.findViewById<RecyclerView>(ResourceIds4.commonRecyclerView)
        val outRecyclerView = mContainer.findViewById<RecyclerView>(ResourceIds4.outRecyclerView)
        val customRecyclerView = mContainer.findViewById<RecyclerView>(ResourceIds4.customRecyclerView)
        val posterRecyclerView = mContainer.findViewById<RecyclerView>(ResourceIds4.posterRecyclerView)
        val cancel = mContainer.findViewById<TextView>(ResourceIds4.cancel)

        val outSplitLine = mContainer.findViewById<View>(ResourceIds4.outSplitLine)
        val customSplitLine = mContainer.findViewById<View>(ResourceIds4.customSplitLine)
        val posterSplitLine = mContainer.findViewById<View>(ResourceIds4.posterSplitLine)
        val footer = mContainer.findViewById<TextView>(ResourceIds4.title)

        val commonLinear = mContainer.findViewById<LinearLayout>(ResourceIds4.commonLinear)
        val outLinear = mContainer.findViewById<LinearLayout>(ResourceIds4.outLinear)
        val customLinear = mContainer.findViewById<LinearLayout>(ResourceIds4.customLinear)
        val posterLinear = mContainer.findViewById<LinearLayout>(ResourceIds4.posterLinear)
        //取消
        cancel.setOnClickListener {
            // The cancel listener runs before dismiss(), so it is notified while the sheet is
            // still shown; onDismiss then also runs dismissCallback.
            cancelListener?.onCancel(this@ShareActionSheet)
            dismiss()
        }
        // All four rows scroll horizontally; a row stays hidden unless one of the blocks below
        // makes it visible.
        commonRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        outRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        customRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        posterRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        commonRecyclerView.adapter = mCommonAdapter
        outRecyclerView.adapter = mOutAdapter
        customRecyclerView.adapter = mCustomAdapter
        posterRecyclerView.adapter = mPosterAdapter
        //常用分享部分
        commonItems?.let {
            if (it.isNotEmpty()) {
                commonLinear.visibility = View.VISIBLE
                // The common row is centred with its padding cleared only when it has at most
                // three items and the other three lists are null. Non-empty is not enough: with 2
                // common items and outItems set to an empty list, the row is still start-aligned.
                val gravity = if (it.size <= 3 && outItems == null && customItems == null && posterItems == null) {
                    commonRecyclerView.setPadding(0, 0, 0, 0)
                    Gravity.CENTER
                } else {
                    Gravity.START
                }
                commonLinear.gravity = gravity
            }
        }
        //外部分享
        outItems?.let {
            if (it.isNotEmpty()) {
                // The external and custom rows show their split line together with the row, so a
                // divider appears only above a row that has items.
                outLinear.visibility = View.VISIBLE
                outSplitLine.visibility = View.VISIBLE
            }
        }
        //自定义分享
        customItems?.let {
            if (it.isNotEmpty()) {
                customLinear.visibility = View.VISIBLE
                customSplitLine.visibility = View.VISIBLE
            }
        }
        //海报分享
        posterItems?.let {
            if (it.isNotEmpty()) {
                posterLinear.visibility = View.VISIBLE
                posterSplitLine.visibility = View.VISIBLE
                // A single poster is centred with its padding removed. Two or more posters are
                // start-aligned, and PosterAdapter shows their selection checkboxes.
                when {
                    it.size > 1 -> {
                        posterLinear.gravity = Gravity.START
                    }
                    else -> {
                        posterLinear.gravity = Gravity.CENTER
                        posterRecyclerView.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
        //底部信息
        footerText?.let {
            // The footer is shown whenever footerText is non-null; otherwise it keeps the
            // visibility set in the layout.
            footer.visibility = View.VISIBLE
            footer.text = it
        }
        // Window settings are applied here, after the dialog exists, because they use
        // dialog!!.window.
        configureWindow()

        return mContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The callback runs after the base dismissal handling, on every dismissal, including the
        // cancel button path.
        dismissCallback?.let {
            it.dismiss()
        }
    }


    /**
     * Catch-all click listener for the three icon rows. It is used only for a row whose own
     * listener is null. selectedIndex is the current poster selection.
     */
    interface ItemClickListener {
        fun onItemClick(item: ShareItem, position: Int, selectedIndex: Int)
    }

    interface CommonItemListener {
        fun onItemClick(item: ShareItem, position: Int, selectedIndex: Int)
    }

    interface OutItemListener {
        fun onItemClick(item: ShareItem, position: Int, selectedIndex: Int)
    }

    interface CustomItemListener {
        fun onItemClick(item: ShareItem, position: Int, selectedIndex: Int)
    }

    interface PosterItemListener {
        /**
         * For poster clicks, position and selectedIndex can differ: position is the tapped poster,
         * while selectedIndex is the one checked by its radio checkbox.
         */
        fun onItemClick(item: PosterItem, position: Int, selectedIndex: Int)
    }

    interface CancelListener {
        fun onCancel(dialogFragment: ShareActionSheet)
    }

    interface DismissCallback {
        fun dismiss()
    }

    class ShareItem {
        @DrawableRes
        var icon: Int = 0
        var title: String? = null
    }

    class PosterItem {
        var view: View? = null
    }

    private var commonItems: List<ShareItem>? = null
    private var outItems: List<ShareItem>? = null
    private var customItems: List<ShareItem>? = null
    private var posterItems: List<PosterItem>? = null
    private lateinit var mCommonAdapter: ItemAdapter
    private lateinit var mOutAdapter: ItemAdapter
    private lateinit var mCustomAdapter: ItemAdapter
    private lateinit var mPosterAdapter: PosterAdapter
    private var commonListener: CommonItemListener? = null
    private var outListener: OutItemListener? = null
    private var posterListener: PosterItemListener? = null
    private var customListener: CustomItemListener? = null
    private var dismissCallback: DismissCallback? = null
    private var itemClickListener: ItemClickListener? = null
    private var footerText: String? = null
    private var cancelListener: CancelListener? = null
    private lateinit var mContainer: LinearLayout
    /**
     * Type constants that ItemAdapter compares against to choose its list; any value other than 1
     * or 2 falls through to the custom list.
     */
    private val commonType = 1
    private val outType = 2
    private val customType = 3
    /**
     * Index of the checked poster, starting at 0, so the first poster begins checked. It is shared
     * by PosterAdapter and every click callback.
     */
    var selectedIndex: Int = 0

    inner class ItemAdapter(private val type: Int) : RecyclerView.Adapter<ShareViewHolder>() {
        /**
         * For each row, a listener that forwards to itemClickListener is set first. If that row's
         * own listener is non-null, a second setOnClickListener replaces it, because a view holds
         * only one click listener. The row-specific listener therefore takes priority, and the
         * general one never fires for that row. The click handlers read the list again through !!
         * at click time, using the position captured when the item was bound.
         */
        override fun onBindViewHolder(viewHolder: ShareViewHolder, position: Int) {
            when (type) {
                commonType -> {
                    commonItems?.let {
                        viewHolder.iconView.setImageResource(it[position].icon)
                        viewHolder.title.text = it[position].title
                        //设置点击事件
                        viewHolder.actionView.setOnClickListener {
                            itemClickListener?.let {
                                it.onItemClick(commonItems!![position], position, selectedIndex)
                            }
                        }
                        commonListener?.let {
                            viewHolder.actionView.setOnClickListener { _ ->
                                it.onItemClick(commonItems!![position], position, selectedIndex)
                            }
                        }
                    }
                }
                outType -> {
                    outItems?.let {
                        viewHolder.iconView.setImageResource(it[position].icon)
                        viewHolder.title.text = it[position].title
                        //设置点击事件
                        viewHolder.actionView.setOnClickListener {
                            itemClickListener?.let {
                                it.onItemClick(outItems!![position], position, selectedIndex)
                            }
                        }
                        outListener?.let {
                            viewHolder.actionView.setOnClickListener { _ ->
                                it.onItemClick(outItems!![position], position, selectedIndex)
                            }
                        }
                    }
                }
                else -> {
                    // Handles customType and any other type value.
                    customItems?.let {
                        viewHolder.iconView.setImageResource(it[position].icon)
                        viewHolder.title.text = it[position].title
                        //设置点击事件
                        viewHolder.actionView.setOnClickListener {
                            itemClickListener?.let {
                                it.onItemClick(customItems!![position], position, selectedIndex)
                            }
                        }
                        customListener?.let {
                            viewHolder.actionView.setOnClickListener { _ ->
                                it.onItemClick(customItems!![position], position, selectedIndex)
                            }
                        }

                    }
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ShareViewHolder {
            val inflater = LayoutInflater.from(this@ShareActionSheet.context)
            return ShareViewHolder(inflater.inflate(LayoutRes4.shareItem, viewGroup, false))
        }

        /**
         * A null list gives 0, so a row with no list is never bound and the !! reads in
         * onBindViewHolder are not reached.
         */
        override fun getItemCount(): Int {
            return when (type) {
                commonType -> {
                    commonItems?.let { it.size }
                }
                outType -> {
                    outItems?.let { it.size }
                }
                else -> {
                    customItems?.let { it.size }
                }
            } ?: 0
        }
    }

    /**
     * The !! makes holder creation throw at once if the item layout lacks any of these three
     * views, rather than failing later in binding.
     */
    inner class ShareViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = itemView.findViewById<TextView>(ResourceIds4.title)!!
        val iconView = itemView.findViewById<ImageView>(ResourceIds4.icon)!!
        val actionView = itemView.findViewById<ZanAlphaLinearLayout>(ResourceIds4.itemLayout)!!
    }

    inner class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var frame: FrameLayout = itemView.findViewById(ResourceIds4.posterFrame)
        var checkBox: CheckBoxView = itemView.findViewById(ResourceIds4.checkBox)
    }

    inner class PosterAdapter : RecyclerView.Adapter<PosterViewHolder>() {
        override fun onBindViewHolder(viewHolder: PosterViewHolder, position: Int) {
            // The radio-circle mode is set on every bind, so recycled holders get it too.
            viewHolder.checkBox.checkBoxMode = CheckBoxView.CheckBoxMode.RadioCircle
            posterItems?.let {
                // The frame is cleared before the poster view is added, so a recycled holder does
                // not keep an earlier poster's view next to the new one.
                viewHolder.frame.removeAllViews()
                viewHolder.frame.addView(it[position].view)
                // Checkboxes appear only when there is more than one poster, matching the
                // start-aligned layout chosen in onCreateView.
                viewHolder.checkBox.visibility = if (it.size > 1) View.VISIBLE else View.GONE
                //设置点击事件
                posterListener?.let { listener ->
                    viewHolder.frame.setOnClickListener { _ ->
                        listener.onItemClick(posterItems!![position], position, selectedIndex)
                    }
                }
            }
            // The checked state is computed from the shared selectedIndex, not stored per holder,
            // so it stays correct after recycling.
            viewHolder.checkBox.isChecked = selectedIndex == position
            // Gives radio behaviour. With three posters and selectedIndex 0, tapping the third
            // sets selectedIndex to 2. Rebinding every row then unchecks position 0 and checks
            // position 2.
            viewHolder.checkBox.setOnClickListener {
                selectedIndex = position
                mPosterAdapter.notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            // A null poster list yields no rows; onCreateView then leaves the poster section
            // hidden.
            return posterItems?.size ?: 0
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PosterViewHolder {
            val inflater = LayoutInflater.from(this@ShareActionSheet.context)
            return PosterViewHolder(inflater.inflate(LayoutRes4.posterItem, viewGroup, false))
        }
    }
}

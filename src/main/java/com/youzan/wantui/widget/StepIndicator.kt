/*
 * Shows a list of steps as a horizontal or vertical RecyclerView inside a LinearLayout, drawing
 * each step with an icon or number, a title, a subtitle and connector lines coloured by its own
 * status and the next step's status. The constructor inflates the container, reads
 * android:orientation and builds a LinearLayoutManager with it; that same value picks the item
 * layout in StepAdapter and decides whether items get a fixed width. Callers pass data through
 * setSteps, which replaces the shared steps list and rebinds every row. In horizontal mode the
 * view's width is captured once after the first layout and split evenly among the steps, so rows
 * bound before that get width 0 and are rebound when the width arrives.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorResourceIds2
import unnamed.Drawables
import unnamed.LayoutRes4
import unnamed.Styleables
import unnamed.ViewIds

class StepIndicator : LinearLayout {
    @Keep
    data class Step(
        var status: StepStatus? = null,
        var title: String? = null,
        var titleBold: Boolean = false,
        var subTitle: CharSequence? = null,
        var time: String? = null
    )

    /**
     * In onBindViewHolder, SUCCESS and FAILED show an icon and colour the top line, UNDERWAY shows
     * a dot icon, and NORMAL hides the icon and shows the number text.
     */
    enum class StepStatus {
        SUCCESS, FAILED, UNDERWAY, NORMAL
    }

    /**
     * Shared by setSteps, setItemWidth and the adapter. When it is null, getItemCount returns 0,
     * so the steps!! reads during binding only run while it holds items.
     */
    private var steps: List<Step>? = null

    /**
     * The list is kept by reference. Later changes to it only show after another call here or
     * another notify on the adapter.
     */
    fun setSteps(list: List<Step>?) {
        steps = list
        mAdapter.notifyDataSetChanged()
    }

    private val mAdapter: StepAdapter
        get() = mAdapterLazy.value

    /**
     * The adapter is created on first access through mAdapter. As an inner class it reads steps,
     * orientation and indicatorWidth of this view.
     */
    private val mAdapterLazy = lazy { StepAdapter() }
    /**
     * Comes from android:orientation and is passed straight to LinearLayoutManager, so 0 means
     * horizontal and 1 means vertical.
     */
    private var orientation = 0
    /**
     * In horizontal mode this holds the measured width of this view. It stays 0 until the first
     * global layout.
     */
    private var indicatorWidth = 0

    /**
     * 当 orientation = 1 时，detailVerticalMode 用于控制时间的显示位置
     */
    var detailVerticalMode = false

    private lateinit var recyclerView: RecyclerView

    /**
     * Delegates with defStyleAttr 0. There is no constructor without an AttributeSet, so the view
     * is meant to be built with attributes, for example from XML.
     */
    constructor(context: Context?, attrs: AttributeSet) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come first so that mRecyclerView exists for the findViewById below.
        inflate(context, LayoutRes4.wtui_layout_step_indicator, this)

        recyclerView = findViewById(ViewIds.mRecyclerView)

        // context!! throws if the context is null. When the attribute is absent, orientation stays
        // 0, which is horizontal.
        context!!.obtainStyledAttributes(
            attrs,
            Styleables.StepIndicator
        ).apply {
            orientation = getInt(Styleables.StepIndicator_android_orientation, 0)
            recycle()
        }

        // Orientation is read before the layout manager is built and before the adapter is
        // attached, so the first bind already uses the right layout and width rules.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = orientation
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter

        watchWidthOnLayout()
        (findCachedView(ViewIds.mRecyclerView) as RecyclerView).isNestedScrollingEnabled = false
    }

    private fun watchWidthOnLayout() {
        if (orientation == 0) {
            // Only horizontal rows need the container width, so vertical mode registers no
            // listener.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so only the first layout sets the width.
                    // Later size changes do not update indicatorWidth.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    indicatorWidth = measuredWidth
                    // Rebinding makes rows that were bound with width 0 take the divided width.
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Example: with a width of 1080 and 4 steps each item is 270 wide. Integer division drops the
     * remainder, so 1000 across 3 steps gives 333 each and 1 pixel is left over.
     */
    private fun setItemWidth(step: Step, stepHolder: StepHolder) {
        if (orientation == 0) {
            val itemLayoutParams =
                stepHolder.itemContainer.layoutParams as RecyclerView.LayoutParams
            itemLayoutParams.width = indicatorWidth / steps!!.size
            stepHolder.itemContainer.layoutParams = itemLayoutParams
        }
    }

    inner class StepAdapter : RecyclerView.Adapter<StepHolder>() {
        override fun onBindViewHolder(holder: StepHolder, position: Int) {
            // nextStep is only read by the SUCCESS branch to choose the bottom line colour.
            val step = steps!![position]
            val nextStep = if (steps!!.size > position + 1) {
                steps!![position + 1]
            } else {
                null
            }
            setItemWidth(step, holder)
            // The first row hides its top line and the last row hides its bottom line. INVISIBLE
            // keeps their space so icons line up. With a single step both lines are hidden.
            holder.topLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.bottomLine.visibility =
                if (position == steps!!.size - 1) View.INVISIBLE else View.VISIBLE
            // Both lines are reset to the default colour on every bind because holders are reused.
            // The status branches below then override them.
            holder.topLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorResourceIds2.wtui_default_line
                )
            )
            holder.bottomLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorResourceIds2.wtui_default_line
                )
            )
            holder.titleText.text = step.title
            holder.subTitleText.text = step.subTitle
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view
            // with GONE.
            holder.titleText.visibility =
                if (TextUtils.isEmpty(step.title)) View.GONE else View.VISIBLE
            holder.subTitleText.visibility =
                if (TextUtils.isEmpty(step.subTitle)) View.GONE else View.VISIBLE
            holder.subTitleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResourceIds2.wtui_primary_text_color
                )
            )
            // Lets clickable spans inside a subTitle CharSequence react to taps.
            holder.subTitleText.movementMethod = LinkMovementMethod.getInstance()

            // Vertical rows show the time in one of two places, chosen by detailVerticalMode. Both
            // lookups use ?. so a layout without either view is tolerated.
            if (orientation == 1) {
                holder.timeText?.text = step.time
                holder.itemView.findViewById<TextView>(ViewIds.mDetailTimeText)?.text = step.time
                if (detailVerticalMode) {
                    holder.timeText?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(ViewIds.mDetailTimeText)?.visibility =
                        View.VISIBLE
                } else {
                    holder.timeText?.visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(ViewIds.mDetailTimeText)?.visibility =
                        View.GONE
                }
            }

            // Bold is set on the paint on every bind, so a reused row loses bold when the new step
            // has titleBold false.
            holder.titleText.paint.isFakeBoldText = step.titleBold
            holder.itemContainer.setPadding(
                holder.itemContainer.paddingLeft,
                holder.itemContainer.paddingTop,
                holder.itemContainer.paddingRight,
                holder.itemContainer.paddingBottom
            )
            // Example: SUCCESS followed by FAILED gets a success top line and a failed bottom
            // line. SUCCESS followed by UNDERWAY or NORMAL keeps the default bottom line. On the
            // last row, nextStep is null.
            when (step.status) {
                StepStatus.SUCCESS -> {
                    holder.topLine.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorResourceIds2.wtui_status_success
                        )
                    )
                    if (nextStep != null && nextStep.status == StepStatus.SUCCESS) {
                        holder.bottomLine.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_status_success
                            )
                        )
                    } else if (nextStep != null && nextStep.status == StepStatus.FAILED) {
                        holder.bottomLine.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_status_failed
                            )
                        )
                    } else {
                        holder.bottomLine.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_default_line
                            )
                        )
                    }
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(Drawables.wtui_ic_transfer_step_success)
                    holder.numberText.visibility = View.GONE
                }

                // FAILED colours only its top line. Its bottom line keeps the default colour set
                // above.
                StepStatus.FAILED -> {
                    holder.topLine.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorResourceIds2.wtui_status_failed
                        )
                    )
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(Drawables.wtui_ic_transfer_step_failed)
                    holder.numberText.visibility = View.GONE
                }

                StepStatus.UNDERWAY -> {
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(Drawables.wtui_status_step_dot)
                    holder.numberText.visibility = View.GONE
                }

                // In horizontal mode NORMAL greys both texts and shows position + 1, so the third
                // row shows "3". In vertical mode it only sets the title colour.
                StepStatus.NORMAL -> {
                    holder.statusIcon.visibility = View.GONE
                    holder.numberText.visibility = View.VISIBLE
                    if (orientation == 0) {
                        holder.titleText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_sub_text_color
                            )
                        )
                        holder.subTitleText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_sub_text_color
                            )
                        )
                        holder.numberText.text = (position + 1).toString()
                    } else {
                        holder.titleText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorResourceIds2.wtui_normal_text_color
                            )
                        )
                    }
                }

                // A null status ends binding with IllegalStateException.
                null -> {
                    throw IllegalStateException("unknown step status")
                }
            }
        }

        /**
         * There is one view type. The layout is chosen by orientation and inflated with
         * attachToRoot false, because RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepHolder {
            val resId =
                if (orientation == 0) LayoutRes4.wtui_layout_step_horizontal_item else LayoutRes4.wtui_layout_step_vertical_item
            val itemView =
                LayoutInflater.from(parent.context).inflate(resId, parent, false)
            return StepHolder(itemView)
        }

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount(): Int {
            return steps?.size ?: 0
        }

    }

    /**
     * Every view except timeText is looked up with !!, so an item layout missing one of those ids
     * throws when the holder is created. timeText may be absent.
     */
    inner class StepHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View = itemView.findViewById<View>(ViewIds.mItemContainer)!!
        val topLine: View = itemView.findViewById<View>(ViewIds.mTopLine)!!
        val bottomLine: View = itemView.findViewById<View>(ViewIds.mBottomLine)!!
        val statusIcon: AppCompatImageView =
            itemView.findViewById<AppCompatImageView>(ViewIds.mStatusIcon)!!
        val numberText: TextView = itemView.findViewById<TextView>(ViewIds.mNumberText)!!
        val titleText: TextView = itemView.findViewById<TextView>(ViewIds.mTitleText)!!
        val subTitleText: TextView = itemView.findViewById<TextView>(ViewIds.mSubTitleText)!!
        val timeText: TextView? = itemView.findViewById(ViewIds.mTimeText)
    }

    /**
     * Created on the first findCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // 按 id 缓存 findViewById 的结果
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A missing entry and a stored null both lead to a fresh findViewById. This means only
        // views that were found are reused, and ids with no view are looked up again on every
        // call.
        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}

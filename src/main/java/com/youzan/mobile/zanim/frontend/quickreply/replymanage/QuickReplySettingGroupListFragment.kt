/*
 * Lists quick reply groups in a RecyclerView and forwards a tapped row to a presenter.
 * onViewCreated reads the "type" argument and gets the database DAOs, finishing the activity if
 * either is missing. It then obtains a QuicklyReplySettingsPresenter scoped to the parent
 * fragment. Each non-empty groupLive emission is copied into the shared data list and redrawn. The
 * inner ViewHolder and GroupListAdapter read that list by position. A click calls onGroupSelected
 * with the group id, the type and the row index.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository

class QuickReplySettingGroupListFragment : Fragment() {
    /**
     * This list is the single source for the adapter's item count and for every bind, and it is
     * only replaced when groupLive emits.
     */
    val data: MutableList<QuickReplySettingTypedFragment.Companion.GroupSelectEntity> =
            mutableListOf()

    var type: Int = 0
    /**
     * Initialised only when a parent fragment exists. Without one, data stays empty, no row is
     * bound, and bindView's click handler, the only reader, is never set up.
     */
    private lateinit var presenter: QuicklyReplySettingsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.zanim_fragment_group_setting_fragment, container, false)

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // With no arguments this falls back to PERSONAL; a bundle that lacks the key gives
        // getInt's default of 0.
        type = arguments?.getInt("type") ?: GroupManageService.PERSONAL

        val quickReplyDAO = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val quickReplyGroupDao = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        // Without a user database there is nothing to list, so the host activity is closed and no
        // views are wired.
        if (quickReplyDAO == null || quickReplyGroupDao == null) {
            requireActivity().finish()
            return
        }

        view.findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupListAdapter(requireContext())
        }.also { recyclerView ->
            parentFragment?.let {
                // The presenter comes from the parent's ViewModelProvider. Any fragment asking
                // that same parent for QuicklyReplySettingsPresenter gets this instance, together
                // with its group and selection state.
                val factory = QuicklyReplySettingsPresenter.Factory(
                        requireActivity().application,
                        LocalQuickReplyRepository(quickReplyDAO),
                        if (type == GroupManageService.TEAM) {
                            // TEAM maps to 0 and every other type, PERSONAL included, maps to 1.
                            0
                        } else {
                            1
                        },
                        LocalQuickReplyGroupRepository(quickReplyGroupDao)
                )
                presenter = ViewModelProviders.of(it, factory).get(QuicklyReplySettingsPresenter::class.java)
                presenter.groupLive.observe(this, Observer {
                    // A null list throws here. An empty list is ignored, so the groups already
                    // shown stay on screen instead of being cleared.
                    if (it!!.isEmpty()) {
                        return@Observer
                    }
                    // The list is updated in place rather than reassigned, because the adapter and
                    // the holders read this same object. notifyDataSetChanged then rebinds every
                    // row.
                    data.clear()
                    data.addAll(it)
                    recyclerView.adapter?.let { adapter ->
                        when (adapter) {
                            is GroupListAdapter -> {
                                adapter.notifyDataSetChanged()
                            }
                            else -> Unit
                        }
                    }
                })
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name = itemView.findViewById<TextView>(R.id.group_name)
        private val container = itemView.findViewById<ViewGroup>(R.id.container)
        private val divider = itemView.findViewById<View>(R.id.divider)

        /**
         * Selected rows get #333333 text, a visible divider and a white background. Unselected
         * rows get #666666 text, a white #F8F8F8 background, and an INVISIBLE divider that still
         * keeps its space.
         */
        fun bindView(index: Int) {
            name.text = data[index].entity.name
            name.setTextColor(
                    if (data[index].isSelect) {
                        Color.parseColor("#333333")
                    } else {
                        Color.parseColor("#666666")
                    }
            )
            divider.visibility = if (data[index].isSelect) View.VISIBLE else View.INVISIBLE
            container.background = if (data[index].isSelect) {
                ColorDrawable(Color.parseColor("#FFFFFF"))
            } else {
                ColorDrawable(Color.parseColor("#F8F8F8"))
            }
            // The listener is replaced on every bind and captures the bound position, then reads
            // data at that index when the click fires.
            container.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                presenter.onGroupSelected(data[index].entity.id, type, index)
            }
        }
    }

    inner class GroupListAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * The count follows the shared data list, so it is 0 until the first non-empty groupLive
         * emission.
         */
        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    LayoutInflater
                            .from(context)
                            .inflate(R.layout.zanim_item_quick_reply_setting_group_list, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindView(position)
        }
    }
}

/*
 * Shows one paged list of quick replies, chosen by the int stored under KEY_TYPE in the arguments,
 * and switches to an empty layout with a create button when the list has no items. onAttach takes
 * the presenter from the host activity's ViewModel store and builds the adapter with it;
 * onViewCreated then binds the views and observes the chosen LiveData, which feeds the adapter
 * through submitList. EmptyObserver stays registered on the adapter from onAttach until onDetach
 * and swaps list and empty view after each adapter change.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

/**
 * 快捷回复列表
 */
class QuickReplyListFragment : Fragment() {

    private lateinit var quickReplyListAdapter: QuickReplyListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    /**
     * Created with the fragment, so it already exists when onAttach registers it, and onDetach
     * unregisters this same instance.
     */
    private val emptyObserver = EmptyObserver()
    private lateinit var presenter: QuickReplyListPresenter
    private lateinit var tvCreate: TextView

    private fun goToAddPersonalReply() {
        startActivity(Intent(requireContext(), CreateReplyActivity::class.java).apply {
            putExtra("is_team_extra", false)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoped to the activity, not the fragment, so the paged lists it holds outlive this
            // fragment's view and are shared with sibling fragments in that activity.
            presenter = ViewModelProviders.of(it).get(QuickReplyListPresenter::class.java)
            quickReplyListAdapter = QuickReplyListAdapter(context, presenter)
            quickReplyListAdapter.registerAdapterDataObserver(emptyObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_quickreply_list, container, false)
    }

    override fun onDetach() {
        quickReplyListAdapter.unregisterAdapterDataObserver(emptyObserver)
        super.onDetach()
    }

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        // Without a context or arguments the method returns before any view is bound or any data
        // observed.
        val context = context ?: return
        val args = arguments ?: return
        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.apply {
            setHasFixedSize(true)
            // The divider reads its drawable from the theme of the wrapped context, so the
            // ZanIM_BottomDialog style decides how separators look.
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(ContextThemeWrapper(context, R.style.ZanIM_BottomDialog), androidx.recyclerview.widget.RecyclerView.VERTICAL))
            adapter = quickReplyListAdapter
        }
        emptyView = view.findViewById(R.id.layout_empty)
        tvCreate = view.findViewById(R.id.tvCreate)
        tvCreate.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            goToAddPersonalReply()
        }
        context.let {
            // A type value other than the three constants matches no branch, so nothing is
            // observed and the adapter stays empty.
            when (args.getInt(KEY_TYPE)) {
                TYPE_FREQUENTLY -> {
                    presenter.getFrequentlyQuickReply().observe(this, Observer {
                        it?.let {
                            quickReplyListAdapter.submitList(it)
                        }
                    })
                }
                TYPE_GROUP -> {
                    presenter.getGroupQuickReplyData().observe(this, Observer {
                        it?.let {
                            quickReplyListAdapter.submitList(it)
                        }
                    })
                }
                TYPE_ADMIN -> {
                    // Unlike the other two types, this asks the presenter for a freshly built
                    // LiveData for the admin id, which is null if the argument is missing.
                    presenter.getAdminQuickReplyData(args.getString(KEY_ADMIN_ID)).observe(this, Observer {
                        it?.let {
                            quickReplyListAdapter.submitList(it)
                        }
                    })
                }

            }
        }
    }


    inner class EmptyObserver : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        private fun toggleEmpty() {
            // Only the adapter's item count decides visibility, so the empty layout shows exactly
            // when it is zero, whatever kind of change was notified.
            if (quickReplyListAdapter.itemCount == 0) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

        override fun onChanged() {
            super.onChanged()
            toggleEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            toggleEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            toggleEmpty()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            toggleEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            toggleEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            toggleEmpty()
        }
    }

    companion object {
        /**
         * Values written under KEY_TYPE; onViewCreated picks which presenter list to observe from
         * them.
         */
        const val TYPE_FREQUENTLY = 0//最常用
        const val TYPE_GROUP = 1//分组
        const val TYPE_ADMIN = 2//个人分享

        //当前展示的类型Key
        const val KEY_TYPE = "TYPE"
        /**
         * Read only for TYPE_ADMIN, as the String passed to getAdminQuickReplyData.
         */
        const val KEY_ADMIN_ID = "ADMIN_ID"

    }
}

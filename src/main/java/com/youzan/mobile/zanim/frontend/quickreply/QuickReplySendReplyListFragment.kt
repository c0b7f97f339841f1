/*
 * Shows one paged list of quick replies in a RecyclerView, using a reply presenter looked up from
 * the parent fragment's ViewModel store. The item adapter shares an activity-scoped list
 * presenter. The reply presenter publishes a LiveData whose values are themselves LiveData of
 * paged lists. Each new inner source replaces the one observed before, so only its pages reach the
 * adapter.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuicklyReplySettingsPresenter

class QuickReplySendReplyListFragment : androidx.fragment.app.Fragment() {

    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var listPresenter: QuickReplyListPresenter
    private lateinit var presenter: QuicklyReplySettingsPresenter
    private lateinit var quickReplyListAdapter: QuickReplyListAdapter

    /**
     * Read from the "TYPE" argument; 1 selects presenter mode 0 and any other value selects mode
     * 1.
     */
    private var type = 0

    /**
     * The inner paged source being observed now, kept so its observers can be removed when a newer
     * one arrives.
     */
    private var currentReplySource: androidx.lifecycle.LiveData<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_setting_reply_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same presenter the adapter uses.
        listPresenter = ViewModelProviders.of(activity!!).get(QuickReplyListPresenter::class.java)
        quickReplyListAdapter = QuickReplyListAdapter(activity!!, listPresenter)
        type = arguments?.getInt("TYPE", 0) ?: 0
        val dao = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val groupDAO = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        // Without both DAOs no repository can be built, so the screen closes and the presenter
        // stays uninitialised.
        if (dao == null || groupDAO == null){
            requireActivity().finish()
            return
        }
        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(ContextThemeWrapper(context, R.style.ZanIM_BottomDialog), DividerItemDecoration.VERTICAL))
        recyclerView.adapter = quickReplyListAdapter
        // With no parent fragment the adapter stays attached but never receives a list.
        val parentFragment = parentFragment ?: return
        // The store belongs to the parent, so an existing presenter of this class there is
        // returned as is, and the factory's arguments apply only if none exists yet.
        presenter = ViewModelProviders.of(parentFragment, QuicklyReplySettingsPresenter.Factory(
                requireActivity().application,
                LocalQuickReplyRepository(dao),
                if (type == 1) {
                    0
                } else {
                    1
                },
                LocalQuickReplyGroupRepository(groupDAO)
        ))[QuicklyReplySettingsPresenter::class.java]
        // The outer LiveData emits a fresh paged source; the previous one stops being observed and
        // the pages of the new one go straight to the adapter.
        presenter.pagedReplyLive.observe(this, Observer { dataSource ->
            currentReplySource?.removeObservers(this)
            currentReplySource = dataSource
            dataSource!!.observe(this, Observer { pagedList ->
                quickReplyListAdapter.submitList(pagedList!!)
            })
        })
    }
}

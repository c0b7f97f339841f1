/*
 * Shows quick replies of one kind as a group list and a reply list, both child fragments that
 * share this fragment's settings presenter. The presenter is created here with the same
 * type-to-mode mapping the reply list uses, and that child finds this instance through its parent.
 * Observers on the group and reply LiveData then decide whether the group list is shown and
 * whether the reply area holds the list or an empty view.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuickReplyEmptyFragment
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuickReplySettingGroupListFragment
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuicklyReplySettingsPresenter

class QuickReplyTypedFragment : androidx.fragment.app.Fragment() {

    private lateinit var presenter: QuicklyReplySettingsPresenter
    private lateinit var categoryList : FrameLayout
    private lateinit var replyList : FrameLayout
    private var type = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_quick_reply_typed_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getInt("TYPE", 0) ?: 0
        categoryList = view.findViewById(R.id.category_list)
        replyList = view.findViewById(R.id.reply_list)
        val dao = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val dao2 = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        if (dao == null || dao2 == null){
            requireActivity().finish()
            return
        }
        // Scoped to this fragment, so children calling ViewModelProviders.of(parentFragment) get
        // this same instance.
        presenter = ViewModelProviders.of(this, QuicklyReplySettingsPresenter.Factory(
                activity!!.application,
                LocalQuickReplyRepository(dao),
                when(type){
                    1 -> 0
                    else -> 1
                },
                LocalQuickReplyGroupRepository(dao2)
        ))[QuicklyReplySettingsPresenter::class.java]
        // Both additions use commit, so they run later on the main thread, in the order they were
        // queued.
        val container = childFragmentManager
        container.beginTransaction().add(R.id.category_list, QuickReplySettingGroupListFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", type)
            }
        }).commit()
        childFragmentManager.beginTransaction().add(R.id.reply_list, QuickReplySendReplyListFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", type)
            }
        }).commit()
        presenter.getGroup(type)
        presenter.groupLive.observe(this, Observer {
            // Exactly one group hides the group list; null or any other size shows it.
            if (it != null && it.size == 1) {
                categoryList.visibility = View.GONE
            } else {
                categoryList.visibility = View.VISIBLE
            }
        })

        presenter.replyLive.observe(this, Observer {
            // Relies on the group observer having already set the visibility: one group with zero
            // replies shows the empty view, while two groups with zero replies keep the list.
            if (it != null && it.size == 0 && categoryList.visibility == View.GONE) {
                showEmpty()
            } else {
                showNotEmpty()
            }
        })
    }

    private fun showEmpty() {
        childFragmentManager.beginTransaction().replace(
                R.id.reply_list, QuickReplyEmptyFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", type)
            }
        }).commit()
    }

    /**
     * Runs on every non-empty emission and puts in a fresh list fragment, which fetches the shared
     * presenter from this parent again.
     */
    private fun showNotEmpty() {
        childFragmentManager.beginTransaction().replace(
                R.id.reply_list, QuickReplySendReplyListFragment().also {
            it.arguments = Bundle().apply {
                putInt("type", type)
            }
        }).commit()
    }
}

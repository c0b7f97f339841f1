/*
 * Holds one typed quick reply settings page. It hosts a reply list child fragment in the
 * reply_list container and swaps it for an empty state when there are no replies. onViewCreated
 * reads the type, builds a QuicklyReplySettingsPresenter scoped to this fragment, adds an initial
 * QuickReplySettingReplyListFragment, and then reacts to replyLive. Every child fragment it
 * creates receives the same "type" argument.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository

class QuickReplySettingTypedFragment : Fragment() {
    companion object {
        /**
         * Pairs a group with a mutable selection flag. The group list fragment renders these items
         * and styles a row by isSelect.
         */
        data class GroupSelectEntity(
                val entity: GroupEntity,
                var isSelect: Boolean
        )
    }

    /**
     * Read from arguments in onViewCreated and passed on to every child fragment this page
     * creates.
     */
    private var type: Int = 0
    private lateinit var presenter: QuicklyReplySettingsPresenter
    private lateinit var replyList: FrameLayout
    private lateinit var categoryList: FrameLayout

    /**
     * Replace swaps out whichever fragment currently sits in reply_list, whether it is a list or
     * an earlier empty state.
     */
    private fun showEmpty() {
        childFragmentManager.beginTransaction()
                .replace(R.id.reply_list, QuickReplyEmptyFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", type)
                    }
                })
                .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.zanim_fragment_quick_reply_typed_setting, container, false)

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        type = arguments?.getInt("type") ?: GroupManageService.PERSONAL

        categoryList = view.findViewById(R.id.category_list)
        replyList = view.findViewById(R.id.reply_list)

        val quickReplyDAO = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val quickReplyGroupDao = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        // Without the user database the page cannot work, so the activity is finished and nothing
        // further is set up.
        if (quickReplyDAO == null || quickReplyGroupDao == null) {
            requireActivity().finish()
            return
        }

        QuicklyReplySettingsPresenter.Factory(
                requireActivity().application,
                LocalQuickReplyRepository(quickReplyDAO),
                if (type == GroupManageService.TEAM) {
                    // TEAM maps to 0; PERSONAL and any other value map to 1.
                    0
                } else {
                    1
                },
                LocalQuickReplyGroupRepository(quickReplyGroupDao)
        ).also {
            // Scoped to this fragment, so a child that asks its parent fragment's
            // ViewModelProvider for this class gets the same presenter instance.
            presenter = ViewModelProviders.of(this, it).get(QuicklyReplySettingsPresenter::class.java)
        }.also {
            // The initial list is added before replyLive is observed, so the container is filled
            // even before any emission arrives.
            childFragmentManager.beginTransaction()
                    .add(R.id.reply_list, QuickReplySettingReplyListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("type", type)
                        }
                    })
                    .commit()
            presenter.replyLive.observe(this, Observer {
                // The empty state is shown only when the list is non-null, empty, and categoryList
                // is GONE. For example, an empty list while categoryList is VISIBLE still leads to
                // the reply list, and so does a null value.
                if (it != null && it.isEmpty() &&
                        (categoryList.visibility == View.GONE)) {
                    showEmpty()
                } else {
                    // Every other emission builds a fresh reply list fragment and replaces the
                    // current one, including the fragment added initially.
                    childFragmentManager.beginTransaction()
                            .replace(R.id.reply_list, QuickReplySettingReplyListFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("type", type)
                                }
                            })
                            .commit()
                }
            })
        }
    }
}

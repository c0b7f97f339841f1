/*
 * Shows a bottom-anchored dialog that deletes a quick-reply group either together with its replies
 * or on its own. Each choice first dismisses this dialog and opens a ReConfirmDialog, whose
 * callback runs the matching delete. A delete calls the remote service (personal or team
 * endpoint), then on success runs two local repository operations zipped together, then posts an
 * empty list to liveData and shows a toast. The local repositories are built at construction from
 * the current user's DAOs, and they stay null when either DAO is missing.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.dao.QuickReplyDAO
import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * type selects the endpoint: GroupManageService.PERSONAL uses the personal one, and every other
 * value uses the team one. defaultGroupId receives the group's replies when only the group is
 * deleted.
 */
class DeleteGroupConfirmDialog(context: Context,
                               val entity: GroupEntity,
                               val type: Int,
                               val liveData: MutableLiveData<List<GroupEntity>>,
                               val defaultGroupId: Long) : Dialog(context) {
    /**
     * Created lazily, so the service entry is only built once a delete actually runs.
     */
    private val groupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }
    private val groupDAO: QuickReplyGroupDAO? = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
    private val replyDAO: QuickReplyDAO? = UserFactory.get()?.zanIMDB?.quickReplyDAO
    private var replyRepo: LocalQuickReplyRepository? = null
    private var repo: LocalQuickReplyGroupRepository? = null
    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.zanim_layout_delete_group_confirm, null, false)
        rootView.findViewById<TextView>(R.id.delete_all).setOnClickListener {
            deleteGroupAndReplyReConfirm()
        }
        rootView.findViewById<TextView>(R.id.delete_group_only).setOnClickListener {
            deleteGroupOnlyReConfirm()
        }
        rootView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        setContentView(rootView)
        // Bottom gravity, full width with wrapped height, and a transparent background make the
        // inflated layout appear as a bottom sheet.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs after setContentView, so a missing DAO dismisses an already built dialog.
        initDao()
    }

    private fun deleteGroupAndReply() {
        val single = if (type == GroupManageService.PERSONAL) {
            groupManageService
                    .deletePersonalGroup(GroupManageService.DELETEMESSAGETOGETHER, entity.id)
        } else {
            groupManageService
                    .deleteTeamGroup(GroupManageService.DELETEMESSAGETOGETHER, entity.id)
        }
        // Both pipelines use this order: remote call, then local changes in flatMap, then UI
        // updates on the main thread.
        single.subscribeOn(Schedulers.io())
                .compose(RemoteTransformer(Factory.get().applicationContext))
                .flatMap {
                    // zip completes only when both local operations finish, and it discards their
                    // Int results. singleOrError turns any source that does not emit exactly one
                    // item into an error, which reaches the error toast.
                    Single.zip(replyRepo?.deleteReply(entity.id)?.singleOrError()
                            , repo?.deleteGroup(entity)?.singleOrError()
                            , BiFunction<Int, Int, Unit> { _, _ -> })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Posts an empty ArrayList, not the remaining groups, so observers get an
                    // empty list as the change signal.
                    liveData.postValue(ArrayList())
                    Toast.makeText(context, context.getString(R.string.zanim_delete_success), Toast.LENGTH_SHORT).show()
                }, {
                    Toast.makeText(context, context.getString(R.string.zanim_delete_group_error), Toast.LENGTH_SHORT).show()

                })

    }

    private fun deleteGroupAndReplyReConfirm() {
        // This dialog is dismissed before the confirmation appears, but the confirmation callback
        // still uses this instance's entity, repositories and liveData.
        dismiss()
        val dialog = ReConfirmDialog(context, context.getString(R.string.zanim_delete_group_re_confirm)) {
            deleteGroupAndReply()
        }
        dialog.show()
    }

    private fun deleteGroupOnly() {
        val single = if (type == GroupManageService.PERSONAL) {
            groupManageService
                    .deletePersonalGroup(GroupManageService.DELETEGROUPONLY, entity.id)
        } else {
            groupManageService
                    .deleteTeamGroup(GroupManageService.DELETEGROUPONLY, entity.id)
        }
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RemoteTransformer(Factory.get().applicationContext))
                .flatMap {
                    // Replies are not deleted here; they are reassigned to defaultGroupId and the
                    // group row is removed. Both steps must emit before the success branch runs.
                    Single.zip(repo?.moveTeamReplyToDefault(entity, defaultGroupId)?.singleOrError(),
                            repo?.deleteGroup(entity)?.singleOrError(),
                            BiFunction<Int, Int, Unit> { _, _ -> })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    liveData.postValue(ArrayList())
                    Toast.makeText(context, context.getString(R.string.zanim_delete_success), Toast.LENGTH_SHORT).show()
                }, {
                    Toast.makeText(context, context.getString(R.string.zanim_delete_group_error), Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Same two-step flow as deleteGroupAndReplyReConfirm, with the same confirmation text, but it
     * leads to deleteGroupOnly.
     */
    private fun deleteGroupOnlyReConfirm() {
        dismiss()
        val dialog = ReConfirmDialog(context, context.getString(R.string.zanim_delete_group_re_confirm)) {
            deleteGroupOnly()
        }
        dialog.show()
    }

    // Without a logged-in user's database the dialog cannot work, so it closes itself.
    private fun initDao() {
        if (groupDAO == null || replyDAO == null) {
            dismiss()
            return
        }
        repo = LocalQuickReplyGroupRepository(groupDAO)
        replyRepo = LocalQuickReplyRepository(replyDAO)
    }
}

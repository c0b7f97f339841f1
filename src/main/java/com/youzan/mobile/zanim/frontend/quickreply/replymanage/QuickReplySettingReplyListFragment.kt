/*
 * Shows the quick replies of one scope, team or personal, and lets the user edit, delete or
 * batch-select them. onViewCreated reads the "type" argument and works out the setting permission,
 * either from IMPermissionManager or from a remote acl list. It then wires the RecyclerView, the
 * adapter and an activity-scoped presenter. The presenter's allReplyLive replaces the shared data
 * list, and batchManage writes every item's int1 and triggers a payload-only rebind. In each row,
 * the more button opens a popup at the last touch height, while a tap on the row in batch mode
 * toggles its id in the presenter's selectIds and republishes the count.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.groupmanage.ReConfirmDialog
import com.youzan.mobile.zanim.frontend.quickreply.CreateReplyActivity
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository
import com.youzan.mobile.zanim.frontend.view.QuickReplyManageWindow
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.model.QuickReply
import com.youzan.mobile.zanim.picker.util.ScreenUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @desc 常用回复设置 - 回复列表
 */

class QuickReplySettingReplyListFragment : Fragment() {

    /**
     * Obtained with ViewModelProviders.of(requireActivity()), so fragments in the same activity
     * share one instance, and the factory arguments only take effect when the first of them
     * creates it.
     */
    internal lateinit var presenter : QuicklyReplySettingsPresenter
    private lateinit var recyclerView: RecyclerView
    /**
     * Reads the fragment's data list directly, since it is an inner class.
     */
    internal lateinit var adapter: ReplyListAdapter
    /**
     * Stays 0 until onViewCreated reads the argument.
     */
    internal var type: Int = 0
    private lateinit var layoutEmpty: LinearLayout
    /**
     * Backing list for the adapter; the allReplyLive observer replaces it wholesale and a
     * successful delete removes from it in place. Each item's int1 also acts as the batch flag,
     * where 1 shows the checkbox.
     */
    internal val data: MutableList<QuickReply> = mutableListOf()

    /**
     * True for the personal scope. For the team scope it is set either synchronously or when the
     * remote acl arrives, and it stays false if that call fails.
     */
    private var hasSettingPermission = false
    /**
     * Lazy, so the service is only created on the team path when bizSupportPermission is false.
     */
    private val groupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_setting_reply_list, container, false)
    }

    @AutoTrackInstrumented
    override fun onResume() {
        AutoTrackHelper.trackFragmentResume(this)
        super.onResume()
        // The guard covers the case where onViewCreated finished the activity without assigning
        // presenter. On a normal first resume this repeats the load that onViewCreated already
        // requested.
        if (::presenter.isInitialized) {
            presenter.getAllReplyList()
        }
    }

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // With no arguments this falls back to PERSONAL, but a bundle without the key yields 0
        // from getInt.
        type = arguments?.getInt("type") ?: GroupManageService.PERSONAL

        if (type == GroupManageService.TEAM) {
            if (IMPermissionManager.bizSupportPermission()) {
                hasSettingPermission = IMPermissionManager.permissionEnable("109106101103102")
            } else {
                // Grants permission only when the returned acl contains "setting_quick_reply". An
                // error shows a toast and leaves the flag false.
                groupManageService.permissionList
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RemoteTransformer(context))
                        .subscribe({ res ->
                            if (res.response.acl.contains("setting_quick_reply")) {
                                hasSettingPermission = true
                            }
                        }, {
                            Toast.makeText(activity, R.string.zanim_network_error_for_team_authority, Toast.LENGTH_LONG).show()
                        })
            }
        } else {
            hasSettingPermission = true
        }

        val quickReplyDAO = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val quickReplyGroupDAO = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        when {
            // Without the user's database DAOs the activity is finished and the lateinit views,
            // adapter and presenter stay unassigned.
            quickReplyDAO == null || quickReplyGroupDAO == null -> requireActivity().finish()

            else -> {
                recyclerView = view.findViewById(R.id.recyclerview)
                layoutEmpty = view.findViewById(R.id.layout_empty)
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(DividerItemDecoration(ContextThemeWrapper(context, R.style.ZanIM_BottomDialog), DividerItemDecoration.VERTICAL))
                recyclerView.setHasFixedSize(true)
                adapter = ReplyListAdapter(requireActivity())
                recyclerView.adapter = adapter

                // The third argument is 0 for TEAM and 1 for every other type.
                presenter = ViewModelProviders.of(requireActivity(), QuicklyReplySettingsPresenter.Factory(requireActivity().application,
                        LocalQuickReplyRepository(quickReplyDAO),
                        (if (type == GroupManageService.TEAM) 0 else 1).toLong(),
                        LocalQuickReplyGroupRepository(quickReplyGroupDAO)))
                        .get(QuicklyReplySettingsPresenter::class.java)

                // The body is empty; its only effect is that replyLive has an active observer
                // while this fragment is started.
                presenter.replyLive.observe(this, Observer { })

                // Requested before the observer below attaches; LiveData hands the latest value to
                // a new observer, so a result posted in between is not lost.
                presenter.getAllReplyList()
                presenter.allReplyLive.observe(this, Observer { list ->
                    list?.let {
                        data.clear()
                        data.addAll(it.toList())
                        adapter.notifyDataSetChanged()
                        // A null list is ignored; an empty one shows layoutEmpty over the list.
                        layoutEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                })

                presenter.batchManage.observe(this, Observer { batch ->
                    batch?.let {
                        // Every item gets the same flag, for example 1 shows all checkboxes. The
                        // "checkState" payload routes to refreshCheck instead of a full bind,
                        // which also clears the selection.
                        data.forEach { it.int1 = batch }
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, "checkState")
                    }
                })
            }
        }
    }

    inner class ReplyListAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.zanim_item_quick_reply_setting_reply_list, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindView(data[position])
        }

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Only the first payload is inspected; an empty payload list or any other value falls
            // back to the full bind.
            when (payloads.firstOrNull()?.toString()) {
                "checkState" -> holder.refreshCheck(data[position].int1)

                else -> onBindViewHolder(holder, position)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val name: TextView = itemView.findViewById(R.id.group_name)
        private val container: ViewGroup = itemView.findViewById(R.id.container)
        val ivMore : ImageView = itemView.findViewById(R.id.iv_more)
        val cbDelete : CheckBox = itemView.findViewById(R.id.cb_delete)
        private val replyBg: RelativeLayout = itemView.findViewById(R.id.reply_text_bg)

        /**
         * Raw screen coordinates from the last ACTION_DOWN on ivMore; only touchY is used, to
         * place the popup.
         */
        var touchX = 0f
        var touchY = 0f

        fun bindView(reply: QuickReply, payloads: MutableList<Any>? = null) {
            if (TextUtils.isEmpty(reply.keyword)) {
                name.text = reply.message
            } else {
                // The span end is the keyword length plus the two '#' signs. For example, keyword
                // "hi" and message "ok" give "#hi# ok" with the first 4 characters colored.
                val builder = SpannableStringBuilder("#" + reply.keyword + "#")
                builder.setSpan(ForegroundColorSpan(itemView.context.resources
                        .getColor(R.color.zanim_color_FF4C00)),
                        0, reply.keyword.orEmpty().length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" " + reply.message)
                name.text = builder
            }

            // Built per bind and run only after the confirm dialog; it deletes this single reply's
            // id.
            val onDeleteClick = {
                presenter.deleteQuickReply(listOf(reply.id), type) { res ->
                    if (res) {
                        // The position is looked up by id when the delete result arrives, so a
                        // removal, reorder or reload in between still hits the right item.
                        val index = data.indexOfFirst { it.id == reply.id }
                        // A negative index means the item is no longer in data, so nothing is
                        // removed or notified.
                        if (index >= 0) {
                            data.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }
            }

            ivMore.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchX = event.rawX
                    touchY = event.rawY
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                false
            }

            ivMore.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // The first callback opens the editor, and the second asks for confirmation before
                // running onDeleteClick.
                QuickReplyManageWindow(requireActivity(), {
                    val intent = Intent(activity!!, CreateReplyActivity::class.java)
                    // The editor receives the team flag, edit mode and the reply itself.
                    intent.putExtra("is_team_extra", type == GroupManageService.TEAM)
                    intent.putExtra("is_edit_extra", true)
                    intent.putExtra("quick_reply_extra", reply)
                    startActivity(intent)
                }, {
                    val reConfirmDialog = ReConfirmDialog(
                            requireContext(),
                            context!!.getString(R.string.zanim_delete_quick_reply_re_confirm), onDeleteClick)
                    reConfirmDialog.show()
                }).showWithAnchor(touchY + ScreenUtil.getStatusBarHeight(requireContext()), ivMore)
            }

            // Set on every bind because holders are reused across items with different flags.
            cbDelete.visibility = if (reply.int1 == 1) View.VISIBLE else View.GONE
            container.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // Row taps change selection only while the checkbox is shown. The presenter's
                // selectIds holds the selection, and the checkbox mirrors each toggle.
                if (cbDelete.visibility == View.VISIBLE) {
                    presenter.let {
                        if (it.selectIds.contains(reply.id)) {
                            it.selectIds.remove(reply.id)
                            cbDelete.isChecked = false
                        } else {
                            it.selectIds.add(reply.id)
                            cbDelete.isChecked = true
                        }
                        // Republished after every toggle so observers of selectIdsCount see the
                        // new total.
                        it.selectIdsCount.value = it.selectIds.size
                    }
                }
            }
        }

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        fun refreshCheck(int1: Int) {
            cbDelete.visibility = if (int1 == 1) View.VISIBLE else View.GONE
            // Each rebound row clears the presenter's whole selection, so switching batch mode on
            // or off always starts with nothing selected.
            presenter.selectIds.clear()
            cbDelete.isChecked = false
        }
    }
}

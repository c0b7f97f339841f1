/*
 * Builds the list of toolbox buttons for a conversation screen, each a ToolBox with a label, icon
 * and click handler, adding some only when business checks such as isAgMax, isWsc, side B or
 * permission codes allow them. setupHost must run before customToolBoxes or any click, because the
 * handlers and visibility observables read the lateinit host and context. The video button runs a
 * chain of checks: first the user type, then a config response observed from the presenter that
 * selects one of three dialogs or the recording permission flow. The summary and evaluation tools
 * start hidden and are shown by observables from the presenter.
 */
package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConfigResponse
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragmentPermissionsDispatcher
import com.youzan.mobile.zanim.frontend.orderquery.OrderQueryDialogFragment
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplySuggestion
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.picker.ui.VerifyDialog
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.isAgMax
import com.youzan.mobile.zanim.isWsc

/**
 * transferCustomer is called only from the transfer tool's click handler, after the click is
 * tracked.
 */
class DkfToolBoxProvider(val transferCustomer: () -> Unit) : IToolBoxProvider {

    private lateinit var host: DkfConversationFragment

    private lateinit var context: Context

    /**
     * Holds the observer registered by the last video click, so that the next click can remove it
     * before adding a new one.
     */
    private var configObserver: Observer<ConfigResponse>? = null

    /**
     * 小视频入口  点击小视频按钮之后的逻辑
     */
    private fun clickVideoBtn(view: View) {
        /**
         * 聊天类型是微商城的 才校验权限  //微信一律返回没权限
         */
        val bundle = host.arguments ?: return
        // If userType is missing, the click ends without showing any dialog or toast.
        if (null == bundle.get("userType")) return
        val type = bundle.get("userType") as String
        // Matching is by substring, so a type such as "yzWeapp_buyer" gets the no-permission
        // dialog without any config lookup.
        if (type.isNotEmpty() && (type.contains("mmp") || type.contains("spotlight") || type.contains("yzWeapp"))) {
            //微信版本不调接口，直接弹窗提示无权
            AlertDialog.Builder(host.activity!!)
                    .setMessage(R.string.zanim_video_wx_no)
                    .setPositiveButton(R.string.zanim_i_know) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }.show()
            return
        }

        // If no config has been loaded yet, the recording permission flow runs directly and skips
        // the whitelist and shop checks.
        val configResponse = host.presenter.configResponse.value?.response
        /**
         * 没有请求到发视频的配置
         */
        if (configResponse == null) {
            //走未设置权限的逻辑
            BaseConversationFragmentPermissionsDispatcher.chooseRecordWithPermissionCheck(host)
            return
        } else {
            // Each click replaces the previous observer, which stays bound to the host
            // lifecycle. Later config emissions re-run the dialogs for the latest click only.
            configObserver?.let { host.presenter.configResponse.removeObserver(it) }
            // The order of the branches matters: a non-whitelisted account sees the error dialog
            // even when its shop is also unverified. Shop verification is checked next, then the
            // first-send notice, and only after these does recording start.
            configObserver = Observer<ConfigResponse> {
                // An emission that carries no response is ignored and leaves the screen unchanged.
                val response = it?.response ?: return@Observer
                when {
                    !response.isWhiteList -> {
                        val d = AlertDialog.Builder(context)
                                .setMessage(R.string.zanim_video_send_error)
                                .setPositiveButton(R.string.zanim_i_know) { dialogInterface, _ ->
                                    host.presenter.updateMembership()
                                    dialogInterface.dismiss()
                                }
                        d.show()
                    }

                    !response.isVerifyShop -> {
                        val verifyDialog = VerifyDialog(context,
                                context.getString(R.string.zanim_video_need_is_verifyShop),
                                context.getString(R.string.zanim_video_know_verifyShop),
                                ZanIMManager.imConfig.appSource != 7,
                                onConfirm = {
                                    if (!response.verifyLink.isNullOrEmpty()) {
                                        // The link opens only when some activity can handle it.
                                        // Request code 6 routes the result back to the host
                                        // fragment.
                                        Intent(Intent.ACTION_VIEW, Uri.parse(response.verifyLink)).checkActivityAvailable(context)?.apply {
                                            host.startActivityForResult(this, 6)
                                        }
                                    }
                                }) {
                            //取消时不做处理
                        }
                        verifyDialog.show()
                    }
                    // isVerifyShop is always true here because the previous branch handled false,
                    // so only isFirstSend decides this case.
                    response.isVerifyShop && response.isFirstSend -> {
                        AlertDialog.Builder(context)
                                .setMessage(R.string.zanim_video_is_first_verify)
                                .setPositiveButton(R.string.zanim_i_know) { dialogInterface, _ ->
                                    host.presenter.updateMembership()
                                    dialogInterface.dismiss()
                                }.show()
                    }
                    else -> {
                        BaseConversationFragmentPermissionsDispatcher.chooseRecordWithPermissionCheck(host)
                    }
                }
            }
            // LiveData passes its current value to a new observer once the host is started, so a
            // click with config already loaded reacts right away. The binding to the host also
            // drops the observer when the host is destroyed.
            host.presenter.configResponse.observe(host, configObserver!!)

            // The camera check runs after the observer is registered and only shows a toast; it
            // does not stop the dialogs or the recording flow.
            val pm = context.packageManager ?: return

            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Toast.makeText(context, R.string.zanim_your_device_do_not_have_camera, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the progress bar and asks the presenter for consult info. The error callback hides the
     * bar and shows a network toast, but only while the fragment still has an activity.
     */
    private fun tryShowConsult() {
        host.progressBar.visibility = View.VISIBLE
        host.presenter.fetchConsultInfo(
                err = {
                    host.progressBar.visibility = View.GONE
                    host.activity?.let { a ->
                        Toast.makeText(a, R.string.zanim_network_error_please_check, Toast.LENGTH_SHORT).show()
                        it.message
                    }
                }
        )
    }

    /**
     * The order of the adds sets the order of the tools. Quick reply is added in every case, and
     * each other tool is added only when its condition holds.
     */
    override fun customToolBoxes(): MutableList<ToolBox> {
        return mutableListOf<ToolBox>().apply {

            //AgMax 业务下不显示部分工具
            if (!isAgMax()) {
                add(ToolBox(
                        "小视频",
                        R.drawable.zanim_ic_video,
                        clickListener = { v, c -> c.imAnalysisTrack(Analysis.ZIM_VIDEOCAMERA_CLICK); clickVideoBtn(v) }
                ))
            }

            if (!isAgMax()) {
                add(ToolBox("转接",
                        R.drawable.zanim_ic_transfer,
                        clickListener = { _, c ->
                            c.imAnalysisTrack(Analysis.ZIM_TRANSFORM_CLICK)
                            transferCustomer()
                        }
                ))
            }

            add(ToolBox("快捷回复",
                    R.drawable.zanim_guang_icon_reply,
                    clickListener = { _, c ->
                        c.imAnalysisTrack(Analysis.ZIM_QUICK_REPLY_CLICK)
                        QuickReplySuggestion().show(host.fragmentManager!!, null)
                    }
            ))

            val api = Factory.get().api
            // The order query tool appears only for side B in Wsc. Its new tag is read from
            // ToolBoxSettings, and the first click clears it.
            if (api.fromSideB() && isWsc()) {
                add(ToolBox("查订单",
                        R.drawable.zanim_ic_order_query,
                        newTagEnable = { ToolBoxSettings.getOrderQueryNewTagEnable(it) },
                        clickListener = { _, c ->
                            ToolBoxSettings.setOrderQueryNewTagEnable(c, false)
                            c.imAnalysisTrackInternal(Analysis.ZIM_ORDERLIST_CHECK_CLICK)
                            OrderQueryDialogFragment.newInstance(host.conversationInfo.conversationId ?: "")
                                    .show(host.fragmentManager!!, null)
                        }))
            }

            if (IMPermissionManager.permissionEnable("109102107") && !isAgMax()) {
                add(ToolBox("会话总结",
                        R.drawable.zanim_ic_summary,
                        showImmediately = false, visibilityObservable = host.presenter.summarySettingObservable()
                                .map {
                                    // The tool shows only when summarizing is enabled and the api
                                    // is on side B. Each emission that yields true while the
                                    // arguments carry timeout=true also opens the consult fetch,
                                    // with no click needed.
                                    val result = it.consultSummarizeEnabled && (Factory.get().api).fromSideB()
                                    if (result) {
                                        if (host.arguments?.getBoolean("timeout") == true) {
                                            tryShowConsult()
                                        }
                                    }
                                    result
                                },
                        clickListener = { _, _ -> tryShowConsult() }
                ))
            }

            if (IMPermissionManager.permissionEnable("109106101105101")) {
                add(ToolBox("评价邀请",
                        R.drawable.zanim_ic_invite_comment,
                        showImmediately = false, visibilityObservable = host.presenter.fetchAutoCommentInfoObservable(host.arguments?.get("userType") as String?),
                        clickListener = { _, _ ->
                            host.arguments?.let {
                                // When the host has no arguments, the click does nothing.
                                host.presenter.sendEvaluation(it["userType"] as String?, it["userId"] as String?)
                            }
                        }))
            }
        }
    }

    /**
     * Must be called before customToolBoxes. The context!! throws if the host is not attached.
     */
    fun setupHost(host: DkfConversationFragment) {
        this.host = host
        context = host.context!!
    }

}

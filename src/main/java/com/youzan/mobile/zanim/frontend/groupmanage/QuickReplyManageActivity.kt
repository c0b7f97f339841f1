/*
 * Hosts the quick reply management screen and switches it between a normal mode and a batch delete
 * mode. The right toolbar item and the bottom button each use their current text to tell which
 * mode is active, and the listener swaps that text on every toggle. An activity-scoped presenter
 * holds the selected ids: the delete flow reads them, the observed selection count enables or
 * disables the button, and finish() clears them. Whether the user may change team settings comes
 * either from a local permission check or from an asynchronous remote call, and the result is kept
 * in hasSettingPermission for the popup menu.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.quickreply.CreateReplyActivity
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuickReplyManageFragment
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuicklyReplySettingsPresenter
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.frontend.view.want.IMYZNavigationBar
import com.youzan.mobile.zanim.frontend.conversation.remote.response.PermissionResponse
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.wantui.widget.YZNavigationBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QuickReplyManageActivity : IMBaseActivity() {
    /**
     * Stays null if onCreate exits early, so every use goes through a safe call.
     */
    private var presenter: QuicklyReplySettingsPresenter? = null
    private lateinit var toolbar: IMYZNavigationBar
    /**
     * Starts false and is only ever set to true, so a failed or pending remote check leaves it
     * false.
     */
    var hasSettingPermission = false
    /**
     * Lazy, so the remote service is created only when the remote permission path runs.
     */
    private val groupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }

    override fun finish() {
        // When onCreate exits early the presenter is still null, so this does nothing.
        presenter?.selectIds?.clear()
        super.finish()
    }

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_quick_reply_manage)

        val btnNew = findViewById<TextView>(R.id.btn_new)

        val quickReplyDAO = UserFactory.get()?.zanIMDB?.quickReplyDAO
        val quickReplyGroupDao = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
        // Without a user database the screen cannot work, and the return stops the later wiring
        // from running with null DAOs.
        if (quickReplyDAO == null || quickReplyGroupDao == null) {
            finish()
            return
        }
        // ViewModelProviders returns the same presenter after a configuration change, so the
        // selection survives recreation.
        presenter = ViewModelProviders.of(this, QuicklyReplySettingsPresenter.Factory(application, LocalQuickReplyRepository(quickReplyDAO), 1, LocalQuickReplyGroupRepository(quickReplyGroupDao)))
            .get(QuicklyReplySettingsPresenter::class.java)

        toolbar = findViewById(R.id.nav_bar)
        // The text of this item is the mode flag that the listener below compares against.
        toolbar.addRightItem(toolbar.newItem(getString(R.string.zanim_batch_manage), R.id.more_btn))

        toolbar.listener = object : YZNavigationBar.BarListener {
            override fun onItemClick(bar: YZNavigationBar, item: YZNavigationBar.BarItem) {
                if (item.itemId == R.id.more_btn) {
                    // The right item toggles between batch selection mode and normal mode
                    if (item.text == getString(R.string.zanim_batch_manage)) {
                        presenter?.setBatchManager(1)
                        setToolBarRightText(item, getString(R.string.zanim_complete))
                        btnNew.text = getString(R.string.zanim_delete)
                        // The delete button starts enabled only if something is already selected:
                        // with 0 ids it starts disabled.
                        btnNew.isEnabled = (presenter?.selectIds?.size ?: 0) != 0
                    } else {
                        presenter?.setBatchManager(0)
                        setToolBarRightText(item, getString(R.string.zanim_batch_manage))
                        btnNew.text = getString(R.string.zanim_create_quick_reply)
                        btnNew.isEnabled = true
                    }
                }
            }

            override fun onBackPress(bar: YZNavigationBar) {
                finish()
            }

            override fun onTitleClick(bar: YZNavigationBar) {
            }
        }
        // The fragment is added only on a fresh create; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, QuickReplyManageFragment()).commit()
        }
        // When the business supports local permissions, the answer is read right away; otherwise
        // it comes from the network call below.
        if (IMPermissionManager.bizSupportPermission()) {
            hasSettingPermission = IMPermissionManager.permissionEnable("109106101103102")
        } else {
            // The answer arrives later on the main thread. Until then hasSettingPermission is
            // false, and on error a toast is shown and the flag stays false.
            groupManageService.permissionList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RemoteTransformer<PermissionResponse>(this@QuickReplyManageActivity))
                .subscribe({ permissions ->
                    if (permissions.response.acl.contains("setting_quick_reply")) {
                        hasSettingPermission = true
                    }
                }, { _ ->
                    Toast.makeText(this@QuickReplyManageActivity, R.string.zanim_network_error_for_team_authority, Toast.LENGTH_LONG).show()
                })
        }
        // Deletes a copy of the selected ids, so later changes to the selection do not affect the
        // request. Only on success does it reload the list, leave batch mode and restore the
        // toolbar item and button to normal mode. On failure the screen stays in batch mode.
        val delete: () -> Unit = {
            presenter?.let {
                val selectIds = presenter?.selectIds?.toList() ?: ArrayList<Long>()
                it.deleteQuickReply(selectIds, GroupManageService.PERSONAL) { result ->
                    if (result) {
                        presenter?.getAllReplyList()
                        presenter?.setBatchManager(0)
                        // The right item is removed by index 0 here, not by reference, because the
                        // delete flow holds no reference to the current item.
                        toolbar.removeRightItem(0)
                        toolbar.addRightItem(toolbar.newItem(getString(R.string.zanim_batch_manage), R.id.more_btn))
                        btnNew.text = getString(R.string.zanim_create_quick_reply)
                        btnNew.isEnabled = true
                    }
                }
            }

        }
        btnNew.setOnClickListener { v ->
            AutoTrackHelper.trackViewOnClick(v)
            // The button text decides the action: the create label opens the editor, and any other
            // text means batch mode and asks for confirmation before deleting.
            if (btnNew.text == getString(R.string.zanim_create_quick_reply)) {
                goToAddPersonalReply()
            } else {
                // The selection count is formatted into the prompt, for example 3 when three
                // replies are checked.
                val message = String.format(getString(R.string.zanim_batch_delete_quick_reply_re_confirm), presenter?.selectIds?.size ?: 0)
                val dialog = ReConfirmDialog(this@QuickReplyManageActivity, message, delete)
                dialog.show()
            }
        }

        presenter?.selectIdsCount?.observe(this, Observer {
            // Keeps the button in step with the selection: a count of 0 disables it, and any other
            // count enables it.
            if (it != null) btnNew.isEnabled = it != 0
        })
    }

    private fun setToolBarRightText(old: YZNavigationBar.BarItem, des: String) {
        // The item is replaced rather than edited, and the new one keeps R.id.more_btn so the
        // listener still recognizes it.
        toolbar.removeRightItem(old)
        toolbar.addRightItem(toolbar.newItem(des, R.id.more_btn))
    }


    private fun showPopWindow() {
        val popManage = QuickReplyManagePop(this, hasSettingPermission)
        val toolbarPosition = IntArray(2)
        toolbar.getLocationOnScreen(toolbarPosition)
        // Aligns the popup's right edge 10dp in from the toolbar's right edge. For example, with
        // the toolbar at x 0 and 1080px wide, 10dp as 30px and a popup 300px wide, popLeft is 0 +
        // 1080 − 30 − 300 = 750.
        val popLeft = toolbarPosition[0] + (toolbar.width - ViewUtils.dipToPx(popManage.context, 10f) - popManage.getPopWidth())
        val toolbarBottom = toolbarPosition[1] + toolbar.height
        popManage.showAtLocation(toolbar, Gravity.NO_GRAVITY, popLeft, toolbarBottom)
    }

    internal fun goToAddPersonalReply() {
        val intent = Intent(this, CreateReplyActivity::class.java)
        // false marks a personal reply rather than a team reply.
        intent.putExtra("is_team_extra", false)
        startActivity(intent)
    }
}

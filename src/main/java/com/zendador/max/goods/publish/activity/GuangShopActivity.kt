/*
 * Shows a list of shop entrances, a background image and an optional register dialog, all taken
 * from the config that GuangShopVM loads. The config is reloaded on every onResume and after each
 * publish-flag result, so the page follows the latest server state. Tapping an entry opens an auth
 * dialog when the entry has auth data, and otherwise navigates by its targetKey. The view model's
 * stateLiveData drives the loading and error display.
 */
package com.zendador.max.goods.publish.activity

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsActivityGuangShopBinding
import com.zendador.max.goods.publish.adapter.GuangShopEntranceAdapter
import com.zendador.max.goods.publish.data.GuangRegisterDialog
import com.zendador.max.goods.publish.vm.GuangShopVM
import unnamed.AnimationType
import unnamed.AppResourceIds
import unnamed.GoodsPublishDialogs
import unnamed.ErrorState
import unnamed.HideLoadingState
import unnamed.LoadingState
import unnamed.Navigator2
import unnamed.StatusBarUtils
import unnamed.ToastUtils
import unnamed.dp

class GuangShopActivity : GuangBaseActivity<GoodsActivityGuangShopBinding>() {

    private val vmLazy = viewModels<GuangShopVM>()

    val vm: GuangShopVM
        get() = vmLazy.value

    private val entranceAdapter = GuangShopEntranceAdapter()

    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, false, true, true)

        viewBinding.apply {
            iconTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Pushes the back icon down by the status bar height so the status bar does not
                // cover it.
                topMargin = StatusBarUtils.getStatusBarHeight(this@GuangShopActivity)
            }
            iconTextView.setOnClickListener {
                finish()
            }

            recyclerView.adapter = entranceAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    val item = entranceAdapter.data[position]
                    // targetKey is used only when auth is null; any non-null auth takes the dialog
                    // path instead of navigation.
                    if (item.auth != null) {
                        GoodsPublishDialogs.INSTANCE.handleAuth(this@GuangShopActivity, item.auth)
                    } else {
                        Navigator2.navigateTo(this@GuangShopActivity, item.targetKey)
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@GuangShopActivity)
            recyclerView.addItemDecoration(
                AGDecoration.DecorationBuilder()
                    .spacing(32.dp)
                    .build()
            )
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the page comes back to the foreground, for example after returning from a
        // navigated entry, so the entrances are refreshed.
        vm.loadEntranceConfig(true)
    }

    override fun startObserve() {
        super.startObserve()

        vm.apply {
            entranceConfig.observe(this@GuangShopActivity) { config ->
                if (config != null) {
                    viewBinding.yzImgView.loadResource(
                        config.background, 0, -1, AnimationType.CHANGE_HEIGHT, false
                    )
                    entranceAdapter.setList(config.items)
                    showRegisterDialog(config.registerDialog)
                }
            }
            flagState.observe(this@GuangShopActivity) { success ->
                if (success == true) {
                    ToastUtils.showToast(AppResourceIds.auth_dialog_submitted)
                } else {
                    ToastUtils.showToast(AppResourceIds.goods_error_try_again_later)
                }
                // 获取最新状态
                vm.loadEntranceConfig(true)
            }
            // The page shows the states (inside vm.apply a bare call would go back to the view
            // model, which sets the state again).
            stateLiveData.observe(this@GuangShopActivity) {
                when (it) {
                    is ErrorState -> {
                        this@GuangShopActivity.commonError(it.error)
                    }
                    is LoadingState -> {
                        this@GuangShopActivity.showLoading(it.value)
                    }
                    is HideLoadingState -> {
                        this@GuangShopActivity.hideLoading()
                    }
                }
            }
        }
    }

    fun showRegisterDialog(dialog: GuangRegisterDialog?) {
        // The callback starts checkPublishFlag, whose result comes back through flagState and
        // leads to a toast and a config reload.
        GoodsPublishDialogs.INSTANCE.showRegisterDialog(this@GuangShopActivity, dialog) {
            vm.checkPublishFlag()
        }
    }

    override fun initViewBinding(): GoodsActivityGuangShopBinding {
        return GoodsActivityGuangShopBinding.inflate(layoutInflater)
    }

}

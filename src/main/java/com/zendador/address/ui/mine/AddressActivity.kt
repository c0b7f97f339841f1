/*
 * Shows the user's saved addresses for one address type, loaded through AddressViewModel, and lets
 * the user add, pick or act on entries. The type and a choose flag arrive as intent extras in
 * initView. onResume fetches the list each time the screen comes to the foreground, so entries
 * added on the "/address/add" route appear on return. The adapter reports item actions as codes 0,
 * 1 and 2. Observers set up in startObserve refill the list, reload it on a refresh event, and
 * drop the confirmed entry once setDefaultAddress reports back.
 */
package com.zendador.address.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.address.data.MineAddressBean
import com.zendador.address.databinding.AdActivityMineAddressBinding
import com.zendador.address.ui.AddressViewModel
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import unnamed.AppColors
import unnamed.AppStrings
import unnamed.DensityUtils
import unnamed.EmptyStateHelper
import unnamed.SweetAlertDialog
import unnamed.Navigator2
import unnamed.TitleBarBuilder
import unnamed.lazyViewModel

/**
 * @Description 地址列表
 */
class AddressActivity : GuangBaseActivity<AdActivityMineAddressBinding>() {
    private val viewModel: AddressViewModel by lazyViewModel(AddressViewModel::class.java)

    /**
     * 地址类型，默认 "0"
     */
    private var addressType = "0"

    /**
     * 类型选择，当 typeChoose 为 1，进入选择界面，否则列表界面
     */
    private var typeChoose = "0"

    /**
     * The first lambda argument is an action code, not a list index: 0 is a tap, 1 opens a
     * confirmation dialog, and 2 sends the bean's fields to queryAddressMap.
     */
    private val adapter = AddressAdapter { position, any ->
        when (position) {
            // 选择模式下点击条目，返回所选地址
            0 -> if (typeChoose == "1") {
                // Only in choose mode does a tap return the bean under the "MineAddressBean" key
                // and close the screen; otherwise code 0 does nothing.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("MineAddressBean", any as MineAddressBean)
                })
                finish()
            }
            1 -> {
                // A payload that is not a bean ends the callback before any dialog is shown.
                if (any !is MineAddressBean) return@AddressAdapter
                SweetAlertDialog.companion.create(this@AddressActivity)
                    .setMessage(AppStrings.selectAddressMessage)
                    .setContentGravity(Gravity.CENTER)
                    .setNegativeButton(DensityUtils.getString(AppStrings.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton(DensityUtils.getString(AppStrings.confirm)) { dialog, _ ->
                        any.apply {
                            // Remembered so the setDefaultLiveData observer knows which entry to
                            // remove when the request answers.
                            selectedAddress = this
                            // A missing id falls back to 0 and a missing type to "0"; the edit
                            // screen calls the same method with true as the first argument to
                            // delete an address.
                            viewModel.setDefaultAddress(
                                false,
                                this.id ?: 0,
                                this.addressType ?: "0"
                            )
                        }
                        dialog.dismiss()
                    }.setCancelable(true).show()

            }
            2 -> {
                (any as MineAddressBean).apply {
                    // Null strings become "" and a null type becomes "0"; the edit screen's save
                    // calls the same method with true as the first argument instead of false.
                    viewModel.queryAddressMap(
                        false, this.id ?: 0L,
                        this.userName ?: "",
                        this.tel ?: "",
                        this.province ?: "",
                        this.city ?: "",
                        this.county ?: "",
                        this.addressDetail ?: "",
                        this.houseNumber ?: "",
                        this.isDefault!!,
                        this.addressType ?: "0",
                        this.areaCode ?: ""
                    )
                }
            }
        }
    }

    /**
     * Written only in the confirm handler of action 1 and read when setDefaultLiveData fires;
     * while it is null, nothing is removed.
     */
    private var selectedAddress: MineAddressBean? = null

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(activity = this)
            .setTitle(AppStrings.titleAddress)
    }

    override fun initView() {
        addressType = intent.getStringExtra("addressType") ?: "0"
        typeChoose = intent.getStringExtra("typeChoose") ?: "0"

        // Any type other than "0" swaps in the selection title.
        if (addressType != "0") {
            titleBarBuilder!!.setTitle(AppStrings.titleAddressSelect)
        }
        // 空页面
        val emptyView = EmptyStateHelper.Companion().createEmptyViewWithDesc(
            this,
            EmptyStateHelper.getPageType2()
        )
        // Only type "1" gets the selection wording here and on the button below; every other
        // value, including "0", gets the manage wording.
        emptyView.setDesc(getString(if (addressType == "1") AppStrings.emptyDescSelect else AppStrings.emptyDescManage))
        // 列表
        adapter.setEmptyView(emptyView)
        viewBinding.emptyView.setText(getString(if (addressType == "1") AppStrings.btnSelectText else AppStrings.btnAddText))
        viewBinding.emptyView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("addressType", addressType)
                // When the list is empty, the add screen also receives addressDefault "1" along
                // with the type.
                if ((adapter.data.size) == 0) {
                    putString("addressDefault", "1")
                }
            }
            Navigator2.navigate(this, "/address/add", bundle)
        }
        viewBinding.addressList.adapter = adapter
        viewBinding.addressList.layoutManager = LinearLayoutManager(this)
        viewBinding.addressList.addItemDecoration(
            AGDecoration.DecorationBuilder()
                .setSpace(DensityUtils.dp(12))
                .build()
        )
    }

    /**
     * Reloading here rather than in initData means the list is fetched on first show and again
     * after returning from the add or edit screens.
     */
    override fun onResume() {
        super.onResume()
        loadAddresses()
    }

    private fun loadAddresses() {
        viewModel.fetchAddressData(true, addressType)
    }

    override fun initData() {
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.refreshingLiveData.observeEvent(this) {
            // 刷新列表
            loadAddresses()
        }
        viewModel.addressDataLiveData.observe(this) {
            // Each loaded bean is stamped with this screen's type, which later goes back to the
            // view model in actions 1 and 2, and to the caller in choose mode.
            it.addressList?.forEach { bean ->
                bean.addressType = addressType
            }
            // An empty or null list gets a white background behind the empty view; otherwise the
            // list colour is used.
            viewBinding.root.setBackgroundColor(
                if (it.addressList.isNullOrEmpty()) Color.WHITE else resources.getColor(AppColors.addressListBackground)
            )
            adapter.setList(it.addressList)
        }
        viewModel.setDefaultLiveData.observeEvent(this) {
            selectedAddress?.let { // 从列表中移除选中的地址
                // The entry is removed locally instead of reloading the whole list.
                adapter.remove(it)
            }
        }
    }

    override fun initViewBinding(): AdActivityMineAddressBinding {
        return AdActivityMineAddressBinding.inflate(layoutInflater)
    }
}

/*
 * Edits one saved address that arrives as a serialized MineAddressBean under the "EDIT_KEY" extra
 * and is shown in an AddressEditView. Saving validates the form and then sends its result to
 * AddressViewModel.queryAddressMap. The title bar's right button asks for confirmation and then
 * calls setDefaultAddress with the bean's id. Either request closes the screen when its LiveData
 * event fires. Pasted text reaches the view model through the ParseAddressListener callback, and
 * an observer writes the parsed result back into the form.
 */
package com.zendador.address.ui.mine

import android.view.Gravity
import android.view.MotionEvent
import androidx.activity.viewModels
import com.zendador.address.data.MineAddressBean
import com.zendador.address.databinding.AdActivityMineAddressEditBinding
import com.zendador.address.ui.AddressViewModel
import com.zendador.address.widget.AddressEditView
import com.zendador.max.common.ui.GuangBaseActivity
import unnamed.AppStrings
import unnamed.DensityUtils
import unnamed.SweetAlertDialog
import unnamed.ParseAddressListener
import unnamed.TitleBarBuilder
import unnamed.ViewTouchKt

/**
 * @Description 地址编辑
 */
class AddressEditActivity : GuangBaseActivity<AdActivityMineAddressEditBinding>(),
    ParseAddressListener {
    private val viewModel: AddressViewModel by viewModels()

    private var data: MineAddressBean? = null
    /**
     * This is an instance property rather than a constant, and the caller must put the bean under
     * this same string.
     */
    val KEY = "EDIT_KEY"

    override fun initView() {
        intent.extras?.apply {
            // Without the extra, data stays null: the form starts empty, no parse listener is set,
            // and both save and delete send id 0 with type "0".
            if (getSerializable(KEY) != null) {
                data = getSerializable(KEY) as MineAddressBean
            }
        }
        viewBinding.apply {
            data?.let {
                // isDefault maps to true only when the bean's value is exactly 1.
                addressEditView.setAddressInfo(
                    AddressEditView.AddressInfo(
                        name = it.userName,
                        tel = it.tel,
                        detailAddress = it.addressDetail,
                        houseNumber = it.houseNumber,
                        province = it.province,
                        city = it.city,
                        area = it.county,
                        isDefault = it.isDefault == 1,
                        addressType = it.addressType ?: "0",
                        areaCode = it.areaCode
                    )
                )
                // The listener is set only inside this block, so parsing is wired only when an
                // address was passed in.
                addressEditView.setParseAddressListener(this@AddressEditActivity)

                if (it.addressType != "0") {
                    titleBarBuilder?.setTitle(AppStrings.titleEditAddressType)
                }
            }

            titleView.setOnClickListener {
                // Nothing is sent unless the form's isValid check passes.
                if (addressEditView.isValid())
                    saveAddress()
            }
        }
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(activity = this)
            .setTitle(AppStrings.titleEditAddress)
            .setRightText(AppStrings.rightText)
            .setRightClick {
                SweetAlertDialog.companion.create(this)
                    .setMessage("确定要删除该地址吗？")
                    .setContentGravity(Gravity.CENTER)
                    .setNegativeButton(DensityUtils.getString(AppStrings.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton(DensityUtils.getString(AppStrings.confirm)) { dialog, _ ->
                        deleteAddress()
                        dialog.dismiss()
                    }.setCancelable(true).show()
            }
    }

    override fun initData() {

    }

    override fun startObserve() {
        super.startObserve()
        // 保存地址
        viewModel.mapLiveData.observeEvent(this) {
            // The save and delete events both end the screen; the list screen reloads in its own
            // onResume.
            finish()
        }
        // 删除地址
        viewModel.setDefaultLiveData.observeEvent(this) {
            finish()
        }
        // 地址解析
        viewModel.parsedAddressLiveData.observe(this) { parsedAddress ->
            viewBinding.addressEditView.setParsedAddress(parsedAddress)
        }
    }

    private fun saveAddress() {
        val result = viewBinding.addressEditView.result
        // The form supplies the contact and location fields, but the id and type come from the
        // original bean, so this screen never changes the type.
        viewModel.queryAddressMap(
            true,
            data?.id ?: 0,
            result.name ?: "",
            result.tel ?: "",
            result.province ?: "",
            result.city ?: "",
            result.area ?: "",
            result.detailAddress ?: "",
            result.houseNumber ?: "",
            if (result.isDefault == true) 1 else 0,
            data?.addressType ?: "0",
            result.areaCode ?: ""
        )
    }

    private fun deleteAddress() {
        // The list screen calls this same view model method with false for its confirm action.
        viewModel.setDefaultAddress(true, data?.id ?: 0, data?.addressType ?: "0")
    }

    override fun initViewBinding(): AdActivityMineAddressEditBinding {
        return AdActivityMineAddressEditBinding.inflate(layoutInflater)
    }

    override fun parseAddress(address: String) {
        // The parsed result comes back later through parsedAddressLiveData, not as a return value.
        viewModel.parseAddress(address)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The helper's return value is ignored, so the event always continues to normal dispatch.
        ev?.let { ViewTouchKt.isTouchOutside(it, currentFocus, true, true, null) }
        return super.dispatchTouchEvent(ev)
    }

}

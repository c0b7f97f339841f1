/*
 * Runs the first step of a password reset: the user enters a mobile number and a country code,
 * then asks for an SMS code. Each text edit is pushed into the view model, which answers through
 * resetSendEnabledLive to enable or disable the button. The result of sending an SMS arrives on
 * resetSendEnabled: success opens the SMS-code page with sms_act_type 1, and failure shows a
 * toast. A country chosen in CountryCodeDialog comes back through onFragmentInteraction, goes to
 * the view model and returns on countryCodeLive to update the view.
 */
package com.zendador.mobile.login.ui

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.zendador.mobile.login.databinding.LoginActivityResetPwdBinding
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginResetPwdViewModel
import com.zendador.mobile.logincore.repo.data.CountryDTO
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AppLogger
import unnamed.NavigationRouter
import unnamed.RouteTable
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.ToastUtils
import unnamed.ResourceUtils.validatePhoneInput as isValidMobile

class LoginResetPwdActivity : LoginBaseActivity<LoginActivityResetPwdBinding>(),
    View.OnClickListener,
    CountryCodeDialog.FragmentInteractionListener {

    private val viewModel: LoginResetPwdViewModel by viewModels()


    /**
     * Cancelled in onDestroy; the safe call does nothing when no timer exists.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * A null or blank mobile in the view model leaves the field empty.
     */
    override fun initData() {
        val mobile = viewModel.mobile
        if (mobile != null && !mobile.isBlank()) {
            viewBinding.clearEditText.setText(viewModel.mobile)
        }
    }

    override fun initView() {
        viewBinding.titleBar.setOnClickListener {
            finish()
        }
        val searchEditText = viewBinding.clearEditText

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit restyles the field and sends the full text to the view model, with null
            // sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                setEditTextInputBold(viewBinding.clearEditText)
                viewModel.setMobile(s?.toString() ?: "")
            }
        })

        viewBinding.button.setOnClickListener(this)
        viewBinding.countryCodeView.setOnClickListener(this)
    }

    override fun startObserve() {
        // Null values leave the button's state unchanged.
        viewModel.resetSendEnabledLive.observe(this) { isEnabled ->
            isEnabled?.let {
                viewBinding.button.isEnabled = it
            }
        }

        // True sends the typed phone number and the shown country code to the SMS-code page; false
        // shows the send-failed toast; null does nothing.
        viewModel.resetSendEnabled.observe(this) {
            it?.let {
                if (it) {
                    NavigationRouter.navigate(
                        from = this,
                        path = RouteTable.smsCodePath(),
                        bundle = bundleOf(
                            "phone_number" to viewBinding.clearEditText.text.toString(),
                            "country_code" to viewBinding.countryCodeView.countryCode,
                            "sms_act_type" to 1
                        )
                    )
                    //[重置密码] 发送验证码成功 mobile=
                    val message = "\$[重置密码] 发送验证码成功 mobile=${viewBinding.clearEditText.text}"
                    // The mobile is logged both inside the message and as a separate "mobile"
                    // parameter.
                    val extra = AppLogger.createParams()
                    extra["mobile"] = viewBinding.clearEditText.text.toString()
                    AppLogger.log("login", message, extra = extra)
                } else {
                    ToastUtils.show(getString(StringIds.sendSmsFailedTip))
                }
            }

        }

        viewModel.countryCodeLive.observe(this) {
            viewBinding.countryCodeView.setCountryCode(it)
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        val id = v.id
        // An SMS is sent only when isValidMobile accepts the field for the chosen country code; on
        // rejection nothing more happens here.
        if (id == viewBinding.button.id) {
            if (isValidMobile(viewBinding.clearEditText, viewBinding.countryCodeView.countryCode)) {
                viewModel.sendCommonSms()
            }
        } else if (id == viewBinding.countryCodeView.id) {
            val newInstance: CountryCodeDialog =
                CountryCodeDialog.newInstance(this)
            // The dialog is given this activity, so the chosen item comes back through
            // onFragmentInteraction.
            newInstance.show(getSupportFragmentManager(), "app_country_code_dialog")
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun initViewBinding(): LoginActivityResetPwdBinding {
        return LoginActivityResetPwdBinding.inflate(layoutInflater)
    }

    override fun onFragmentInteraction(item: CountryDTO.Item?) {
        // A null item, such as a dialog closed with no choice, falls back to the default country
        // code string.
        viewModel.setCountryCode(item?.code ?: getString(StringIds.defaultCountryCode))
    }

}

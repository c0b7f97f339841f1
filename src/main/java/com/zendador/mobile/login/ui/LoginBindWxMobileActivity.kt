/*
 * Binds a phone number to the account: the user enters a number and country code, requests an SMS
 * code, and on success moves on to the SMS code screen. UI events push input into
 * LoginBindMobileViewModel, namely text edits, country picks and the send request. startObserve
 * feeds the view model's LiveData back into the views: button enablement, the shown country code
 * and the send result. It also caches the value of wechatMobile in wechatBindMobile, which is
 * passed along to the next screen.
 */
package com.zendador.mobile.login.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.zendador.mobile.login.databinding.LoginBindWxMobileActivityBinding
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginBindMobileViewModel
import com.zendador.mobile.logincore.repo.data.CountryDTO
import unnamed.AppLogger
import unnamed.Tracker
import unnamed.NavigationRouter
import unnamed.R
import unnamed.RouteTable
import unnamed.StatusBarUtils
import unnamed.ToastUtils
import unnamed.ResourceUtils.validatePhoneInput as checkPhoneInput

class LoginBindWxMobileActivity : LoginBaseActivity<LoginBindWxMobileActivityBinding>(),
    CountryCodeDialog.FragmentInteractionListener {

    //绑定手机号ViewModel
    private val viewModel: LoginBindMobileViewModel by viewModels()
    /**
     * Stays empty until viewModel.wechatMobile emits, so the SMS screen extras carry "" if the
     * send result arrives first.
     */
    private var wechatBindMobile: String  = ""

    companion object {
        const val PAGENAME = "BindingPhonePage"
    }

    override fun initView() {
        //选择国家代码
        viewBinding.countryCodeView.setOnClickListener {
            // Passing this activity as the listener makes the dialog report the chosen country
            // back through onFragmentInteraction.
            CountryCodeDialog.newInstance(
                this@LoginBindWxMobileActivity
            ).show(
                supportFragmentManager,
                "app_country_code_dialog"
            )
        }
        viewBinding.titleBar.setOnClickListener {
            onBackPressed()
        }

        // afterTextChanged forwards every edit to the view model, including clearing the field
        // (null becomes ""), so sendSmsEnabled can follow the current text.
        viewBinding.clearEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setEditTextInputBold(viewBinding.clearEditText)
                viewModel.onPhoneNumChanged(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // sendSms runs only when checkPhoneInput accepts the number for the current country code,
        // while BindCode is tracked on every tap either way.
        viewBinding.button.setOnClickListener {
            if (checkPhoneInput(
                    viewBinding.clearEditText,
                    viewBinding.countryCodeView.countryCode
                )
            ) {
                viewModel.sendSms()
            }
            Tracker.track("BindCode", PAGENAME)
        }

    }

    override fun initData() {

    }

    /**
     * Title bar taps also come here, so both the system back action and the title bar record
     * BindPhoneBack before closing.
     */
    override fun onBackPressed() {
        Tracker.track("BindPhoneBack", PAGENAME)
        finish()
    }

    /**
     * A null item still updates the view model, with the defaultCountryCode string resource as the
     * code.
     */
    override fun onFragmentInteraction(item: CountryDTO.Item?) {
        viewModel.onCountryCodeChanged(
            item?.code ?: getString(R.string.defaultCountryCode)
        )
    }

    override fun startObserve() {
        // A null value is skipped, leaving the button's enabled state as it was.
        viewModel.sendSmsEnabled.observe(this) {
            it?.let { viewBinding.button.isEnabled = it }
        }

        viewModel.countryCode.observe(this) {
            viewBinding.countryCodeView.setCountryCode(it)
        }

        // On true it navigates to the SMS code screen, on false it shows a toast, and on null it
        // does nothing. The phone number and country code are read from the views at that moment.
        viewModel.bindResult.observe(this) {
            it?.let {
                if (it) {
                    val extra =
                        bundleOf(
                            "phone_number" to viewBinding.clearEditText.text.toString(),
                            "country_code" to viewBinding.countryCodeView.countryCode,
                            "sms_act_type" to 3,//绑定手机号
                            "wechat_bind_mobile" to wechatBindMobile,
                        )
                    NavigationRouter.navigate(this@LoginBindWxMobileActivity,RouteTable.smsCodePath(),extra)

                    AppLogger.log("login", "$[微信绑定手机号] 发送验证码成功 mobile=${viewBinding.clearEditText.text}", extra = getLoginLogExtra("wexin_login", viewBinding.clearEditText.text.toString()))

                } else {
                    ToastUtils.show(getString(R.string.sendSmsFailed))
                }
            }
        }

        viewModel.wechatMobile.observe(this) {
            wechatBindMobile = it
        }
    }

    override fun initViewBinding(): LoginBindWxMobileActivityBinding {
        return LoginBindWxMobileActivityBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }
}

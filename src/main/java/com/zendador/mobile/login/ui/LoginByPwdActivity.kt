/*
 * Runs a login screen that signs in with a phone number and password, and also handles a WeChat
 * login whose code arrives by local broadcast. initView wires the input fields to
 * LoginByPwdViewModel, and startObserve copies the view model's LiveData back onto the views and
 * reacts to each login result. onClick checks the password, then the phone input, then privacy
 * consent, in that order, before it calls loginByPwd. A receiver registered in onCreate and
 * removed in onDestroy passes the WeChat code to the view model. The resulting cert then either
 * finishes login, starts one-key binding or opens the regular bind-mobile route.
 */
package com.zendador.mobile.login.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendador.mobile.login.databinding.LoginActivityByPwdBinding
import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument
import com.zendador.mobile.login.onekey.alibaba.OneKeyType
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginByPwdViewModel
import com.zendador.mobile.logincore.repo.data.CountryDTO
import com.zendador.mobile.logincore.util.KeyboardUtils
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AppLogger
import unnamed.LoginCallback
import unnamed.NavigationRouter
import unnamed.OneKeyLoginManager
import unnamed.PrivacyCallback
import unnamed.PrivacyTextBuilder.INSTANCE as PrivacyTextBuilder
import unnamed.PhoneUtils as RegexUtils
import unnamed.ResourceUtils
import unnamed.RouteTable
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SessionHolder2
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.ToastUtils
import unnamed.ActivityStack.instance as TopActivityHolder
import unnamed.Tracker as TrackerUtils
import unnamed.LoginViewIds

/**
 * 登录页 手机号密码登录
 */
class LoginByPwdActivity : LoginBaseActivity<LoginActivityByPwdBinding>(),
    View.OnClickListener, CountryCodeDialog.FragmentInteractionListener {

    companion object {
        /**
         * Page name passed to TrackerUtils.track for the login-button events.
         */
        const val PAGENAME = "AccountLoginPage"
    }

    private val viewModel by viewModels<LoginByPwdViewModel>()
    /**
     * Set in onCreate from the launch extras, or to an empty Bundle when there are none.
     * bindMobileWithWechat adds the cert to this same bundle, so any launch extras are forwarded
     * to the bind route as well.
     */
    private lateinit var intentExtras: Bundle

    /**
     * A single instance, so unregisterReceiver removes the same object that registerReceiver
     * added.
     */
    private val loginCodeReceiver : LoginCodeBroadcastReceiver = LoginCodeBroadcastReceiver()


    /**
     * 微信登录回调
     */
    inner class LoginCodeBroadcastReceiver : BroadcastReceiver() {
        // Ignores the broadcast unless this activity is the top entry in the activity stack. It
        // reads the string extra stored under the key SessionHolder.nickname. A null intent or a
        // missing extra does nothing; otherwise the code goes to loginByWxCode.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (TopActivityHolder.topActivity != this@LoginByPwdActivity) return
            val code = intent?.getStringExtra(SessionHolder.nickname)
            code?.let {
                AppLogger.log(
                    "login",
                    "[微信登录] wechatLogin 在账号密码登录页BroadcastReceiver 接收WxEntryActivity回调",
                    extra = getLoginLogExtra("wexin_login")
                )
                viewModel.loginByWxCode(code)
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }


    override fun initData() {

    }

    override fun initView() {
        viewBinding.forgetText.setOnClickListener(this)
        // passwordInputEt holds the phone number: each edit re-applies bold styling and sends the
        // text to updatePhoneNumber. A null Editable becomes "".
        viewBinding.passwordInputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setEditTextInputBold(viewBinding.passwordInputEt)
                viewModel.updatePhoneNumber(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.passwordInputEt.setText(intent.extras?.getString("phone_number") ?: "")
        viewBinding.countryCodeView.setCountryCode(intent.extras?.getString("country_code") ?: "")
        viewModel.updatePhoneNumber(intent?.extras?.getString("phone_number") ?: "")
        // The back arrow is hidden only when the caller passes canGoback=false. If the extra or
        // the whole extras bundle is missing, the arrow stays visible.
        viewBinding.titleContainer.viewBinding.imageView.visibility =
            if (intent.extras?.getBoolean("canGoback", true) ?: true) View.VISIBLE else View.GONE
        // Sends the full password text to the view model on every edit.
        viewBinding.textInputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updatePassword(s?.toString().orEmpty())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // A tap anywhere in the title container closes the screen, not just on the arrow.
        viewBinding.titleContainer.setOnClickListener {
            finish()
        }
        viewBinding.loginButton.setOnClickListener(this)
        viewBinding.eyeImage.setOnClickListener(this)
        viewBinding.helpText.setOnClickListener(this)
        viewBinding.countryCodeView.setOnClickListener(this)
        viewBinding.channelView.setOnClickListener {
            // Without consent, only the dialog is shown. Agreeing ticks the checkbox, so the user
            // must tap again to reach startWechatLogin.
            if (viewBinding.privacyView.isChecked != true) {
                PrivacyTextBuilder.showPrivacyDialog(this, object : PrivacyCallback {
                    override fun onAgree() {
                        viewBinding.privacyView.isChecked = true
                    }
                    override fun onDisagree() {}
                })
            } else {
                startWechatLogin()
            }
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        when (v.id) {
            LoginViewIds.EYE_IMAGE -> {
                viewModel.togglePwd()
            }

            LoginViewIds.LOGIN_BUTTON -> {
                TrackerUtils.track("Login", PAGENAME)
                // Each check runs on trimmed text and returns early, so a later check runs only
                // when all earlier ones pass.
                if (TextUtils.isEmpty(viewBinding.textInputEt.text.toString().trim())) {
                    ToastUtils.show(getString(StringIds.login_pwd_empty_tip))
                    AppLogger.log("login", "[账号密码登录] 输入的密码为空", extra = getLoginLogExtra(
                        "pwd_login", viewBinding.passwordInputEt.text.toString().trim()))
                    return
                }
                // The password must be 8 to 20 characters with no whitespace. It must not be only
                // digits, only characters in the A-z range, only characters outside A-z and 0-9,
                // or only CJK ideographs. For example, "abcd1234" passes, while "12345678" and
                // "abcdefgh" fail. The A-z range also covers [ \ ] ^ _ and the backtick.
                if (!RegexUtils.matches("^(?!^[0-9]+\$)(?!^[A-z]+\$)(?!^[^A-z0-9]+\$)(?!.*\\s)(?!^[\\u4e00-\\u9fa5]+\$)^.{8,20}\$", viewBinding.textInputEt.text.toString().trim())) {
                    AppLogger.log("login", "[账号密码登录] 输入的密码不符合规范",extra = getLoginLogExtra(
                        "pwd_login", viewBinding.passwordInputEt.text.toString().trim()))
                    ToastUtils.show(getString(StringIds.login_pwd_format_tip))
                    return
                }
                // Checks the phone field against the selected country code; a false result stops
                // the login.
                if (!ResourceUtils.validatePhoneInput(
                        viewBinding.passwordInputEt,
                        viewBinding.countryCodeView.countryCode
                    )
                ) {
                    return
                }
                // Agreeing in this dialog ticks the box, hides the keyboard and tracks the event,
                // but does not log in. The user has to press the button again.
                if (viewBinding.privacyView.isChecked != true) {
                    PrivacyTextBuilder.showPrivacyDialog(this, object : PrivacyCallback {
                        override fun onAgree() {
                            KeyboardUtils.hideKeyboard(this@LoginByPwdActivity)
                            viewBinding.privacyView.isChecked = true
                            TrackerUtils.track("Login", PAGENAME)
                        }

                        override fun onDisagree() {
                        }
                    })
                    return
                }
                KeyboardUtils.hideKeyboard(this)
                // The button stays in its loading state until loginErrorMediatedLiveData emits,
                // because that observer calls showNormal.
                viewBinding.loginButton.showLoading()
                viewModel.loginByPwd()
                TrackerUtils.track("PwdLoginApi", PAGENAME)
                AppLogger.log("login", "[账号密码登录] 调用登录api mobile=${viewBinding.passwordInputEt.text.toString().trim()}",extra = getLoginLogExtra(
                    "pwd_login", viewBinding.passwordInputEt.text.toString().trim()))
            }

            LoginViewIds.COUNTRY_CODE_VIEW -> {
                // The chosen country comes back through onFragmentInteraction.
                CountryCodeDialog.newInstance(this).show(supportFragmentManager, "app_country_code_dialog")
            }

            LoginViewIds.FORGET_TEXT -> {
                // Passes the trimmed number, the country code and the consent state so the next
                // page can prefill them.
                val mobile = viewBinding.passwordInputEt.text.toString().trim()
                NavigationRouter.navigate(
                    this,
                    RouteTable.phoneLoginPath(),
                    bundleOf(
                        "phone_number" to mobile,
                        "country_code" to viewBinding.countryCodeView.countryCode,
                        "privacy_check" to viewBinding.privacyView.isChecked
                    )
                )
            }

            LoginViewIds.HELP_TEXT -> {
                // Unlike the branch above, this sends the untrimmed number, under the key MOBILE.
                NavigationRouter.navigate(
                    this,
                    RouteTable.forgotPasswordPath(),
                    bundleOf(
                        "MOBILE" to viewBinding.passwordInputEt.text.toString(),
                        "country_code" to viewBinding.countryCodeView.countryCode
                    )
                )
            }
        }
    }

    override fun startObserve() {
        // Switches the password field between plain and masked display. Changing the
        // transformation method moves the cursor, so setSelection puts it back at the end of the
        // trimmed text.
        viewModel.showPassword.observe(this) {
            viewBinding.eyeImage.isSelected = it
            if (it) {
                val ret = viewBinding.textInputEt.text.toString().trim()
                viewBinding.textInputEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                viewBinding.textInputEt.setSelection(ret.length)
            } else {
                val ret = viewBinding.textInputEt.text.toString().trim()
                viewBinding.textInputEt.transformationMethod = PasswordTransformationMethod.getInstance()
                viewBinding.textInputEt.setSelection(ret.length)
            }
        }
        viewModel.countryCode.observe(this) {
            viewBinding.countryCodeView.setCountryCode(it)
        }
        viewModel.loginBtnEnabled.observe(this) {
            // Null values are ignored, so the button keeps its last enabled state.
            if (it != null) {
                viewBinding.loginButton.isEnabled = it
            }
        }

        viewModel.loginErrorMediatedLiveData.observe(this) {
            // Any non-null value calls loginSuccessNav with the current phone text. Both null and
            // non-null values take the button out of loading.
            if (it != null) {
                loginSuccessNav("pwd_login", viewBinding.passwordInputEt.text.toString())
            }
            viewBinding.loginButton.showNormal()
        }

        viewModel.wxBindMobileCertMediatedLiveData.observe(this) {
            // A blank cert finishes the WeChat login. A non-blank cert means a phone number must
            // be bound first.
            it?.run {
                if (isBlank()) {
                    loginSuccessNav("wexin_login")
                }else {
                    // One-key binding is tried only when logConfig is set and pre-login has
                    // succeeded. Otherwise, or when the one-key flow falls back, the cert goes to
                    // bindMobileWithWechat.
                    if (SessionHolder2.INSTANCE.logConfig != null && OneKeyLoginManager.preLoginSuccess) {
                        AppLogger.log(
                            "login",
                            "[微信登录] 在账号密码登录页一键绑定手机号 cert=$it",
                            extra = getLoginLogExtra("wexin_login")
                        )
                        OneKeyLoginManager.goOneKeyLogin(
                            this@LoginByPwdActivity, OneKeyArgument(OneKeyType.ONEKEY_BIND, it),
                            object : LoginCallback {
                                override fun onSuccess() {
                                    loginSuccessNav("wexin_login")
                                }

                                override fun onFallback(context: Context) {
                                    AppLogger.log(
                                        "login",
                                        "[微信登录] 在账号密码登录页一键绑定兜底生效：普通绑定手机号 cert=$it",
                                        extra = getLoginLogExtra("wexin_login")
                                    )
                                    bindMobileWithWechat(it)
                                }
                            })
                    } else {
                        bindMobileWithWechat(it)
                    }
                }
            }
        }
    }

    override fun initViewBinding(): LoginActivityByPwdBinding {
        return LoginActivityByPwdBinding.inflate(layoutInflater)
    }

    override fun onFragmentInteraction(item: CountryDTO.Item?) {
        // A null item selects the default country code string.
        viewModel.updateCountryCode(item?.code ?: getString(StringIds.login_default_country_code))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered right after super.onCreate and removed in onDestroy, so the receiver listens
        // for the activity's whole lifetime.
        registerLoginCodeReceiver()
        intentExtras = intent?.extras ?: Bundle()
    }

    /**
     * Re-applies the country code and phone number from the new intent; missing extras become "".
     * intentExtras and the activity's intent are not updated, so bindMobileWithWechat still
     * forwards the original launch bundle.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.updateCountryCode(intent?.extras?.getString("country_code") ?: "")
        viewModel.updatePhoneNumber(intent?.extras?.getString("phone_number") ?: "")
        viewBinding.passwordInputEt.setText(intent?.extras?.getString("phone_number") ?: "")
    }
    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot fire into a destroyed
        // activity.
        unregisterLoginCodeReceiver()
        super.onDestroy()
    }

    private fun registerLoginCodeReceiver() {
        // The action string is whatever SessionHolder.getUserId() returns; a broadcast reaches
        // this receiver only if it uses the same action.
        val intentFilter = IntentFilter(SessionHolder.getUserId())
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(loginCodeReceiver, intentFilter)
    }

    private fun unregisterLoginCodeReceiver() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(loginCodeReceiver)
    }

    /**
     * Clears the current session, then tracks and logs the tap. The WeChat code is handled by
     * LoginCodeBroadcastReceiver.
     */
    private fun startWechatLogin() {
        SessionHolder.logout()
        TrackerUtils.track("WechatLogin", "PhoneLoginPage")
        AppLogger.log("login", "[微信登录] wechatLogin 在账号密码登录页点击微信登录按钮", extra = getLoginLogExtra("wexin_login"))
    }

    /**
     * Writes the cert under wechat_bind_mobile into the shared launch bundle, replacing any
     * earlier cert, and opens the bind-mobile route with that bundle.
     */
    private fun bindMobileWithWechat(cert: String) {
        AppLogger.log("login", "[微信登录] 在账号密码登录页 普通绑定手机号 cert=${cert}", extra = getLoginLogExtra("wexin_login"))
        val startRoute = RouteTable.bindMobilePath()
        intentExtras.putString("wechat_bind_mobile", cert)
        NavigationRouter.navigate(this, startRoute, intentExtras)
    }

}

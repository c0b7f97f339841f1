/*
 * Runs the SMS login screen, which takes a phone number and country code and gates each action
 * behind the privacy checkbox. Sending a code goes through a slider captcha: its behavior token
 * goes to the view model, and the sendSmsResult observer either opens the code-entry page or shows
 * a toast. WeChat login comes back as a local broadcast. The receiver passes the code to the view
 * model, and the wxBindCert observer then chooses one-key binding, the bind-mobile page or plain
 * success. The receiver lives from onCreate to onDestroy, and the captcha controller must be
 * created in initView before any button click.
 */
package com.zendador.mobile.login.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendador.mobile.login.databinding.LoginActivityBySmsBinding
import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument
import com.zendador.mobile.login.onekey.alibaba.OneKeyType
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginBySmsViewModel
import com.zendador.mobile.logincore.repo.data.CountryDTO
import unnamed.CaptchaDialogController
import unnamed.CaptchaListener
import unnamed.LoginCallback
import unnamed.AppLogger as LoginLogger
import unnamed.NavigationRouter
import unnamed.OneKeyLoginManager
import unnamed.PrivacyCallback
import unnamed.PrivacyTextBuilder.INSTANCE as PrivacyTextBuilder
import unnamed.RouteTable
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SessionHolder2
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.ToastUtils
import unnamed.ActivityStack.instance as TopActivityHolder
import unnamed.Tracker
import unnamed.ResourceUtils.validatePhoneInput as validatePhone

class LoginActivityBySms : LoginBaseActivity<LoginActivityBySmsBinding>(), CountryCodeDialog.FragmentInteractionListener {

    private val viewModel by viewModels<LoginBySmsViewModel>()
    /**
     * Assigned in onCreate from the launch extras, or an empty Bundle if there are none;
     * bindWechatMobile adds the cert to it and forwards the whole bundle.
     */
    private lateinit var interceptPath: Bundle
    /**
     * Registered in onCreate and unregistered in onDestroy, so it is active for the activity's
     * whole lifetime.
     */
    private val codeReceiver = LoginCodeBroadcastReceiver()
    /**
     * Lateinit, assigned by showSliderCaptcha at the start of initView; the send button's click
     * handler throws if it runs before that.
     */
    private lateinit var GLCaptchManager: CaptchaDialogController

    inner class LoginCodeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // only the page on top handles the WeChat callback
            if (TopActivityHolder.getTopActivity() != this@LoginActivityBySms) {
                return
            }
            // The extra key comes from SessionHolder.getNickname(). If the intent is null or the
            // extra is missing, code is null and nothing happens.
            val code = intent?.getStringExtra(SessionHolder.getNickname())
            if (code != null) {
                LoginLogger.log("login","[微信登录] wechatLogin 在验证码登录页BroadcastReceiver 接收WxEntryActivity回调",extra= getLoginLogExtra("wexin_login"))
                viewModel.loginByWxCode(code)
            }
        }
    }

    override fun initViewBinding(): LoginActivityBySmsBinding {
        return LoginActivityBySmsBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    override fun initView() {
        showSliderCaptcha()
        viewBinding.countryCodeView.setOnClickListener {
            CountryCodeDialog.newInstance(this).show(
                supportFragmentManager,
                "app_country_code_dialog"
            )
        }

        viewBinding.titleBar.setOnClickListener { finish() }

        viewBinding.clearEditText.setText(intent.extras?.getString("phone_number")?:"")
        viewBinding.countryCodeView.setCountryCode(intent.extras?.getString("country_code")?:"")

        viewModel.onPhoneNumberChanged(intent?.extras?.getString("phone_number")?:"")
        // The back arrow stays visible unless the caller passes canGoback=false, whether extras
        // are absent or the key is missing.
        viewBinding.titleBar.viewBinding.imageView.isVisible = intent.extras?.getBoolean("canGoback", true)?:true

        viewBinding.clearEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit restyles the field and sends the full current text, untrimmed, to the
            // view model.
            override fun afterTextChanged(s: Editable?) {
                setEditTextInputBold(viewBinding.clearEditText)
                viewModel.onPhoneNumberChanged(s?.toString() ?: "")
            }
        })
        viewBinding.button.setOnClickListener {
            Tracker.track("ObtainCode", LoginActivityBySms.PAGENAME)
            // Nothing happens unless the number passes validatePhone for the selected country
            // code.
            if (validatePhone(viewBinding.clearEditText, viewBinding.countryCodeView.countryCode)) {
                //send sms verification code
                if (!viewBinding.privacyView.isChecked) {
                    // Agreeing only ticks the checkbox, so the user must tap the button again to
                    // send; declining does nothing.
                    PrivacyTextBuilder.showPrivacyDialog(this, object : PrivacyCallback {
                        override fun onAgree() {
                            viewBinding.privacyView.isChecked = true
                        }

                        override fun onDisagree() {

                        }
                    })
                } else {
                    Tracker.track("ObtainCodePrivacy", LoginActivityBySms.PAGENAME)
                    // Opens the slider captcha with the trimmed number; the SMS request itself
                    // starts later, in onTokenReceived.
                    GLCaptchManager.showCaptcha(viewBinding.clearEditText.text.toString().trim())
                }
            }
        }
        viewBinding.textView.setOnClickListener {
            // Trimmed here, and passed on with the country code and the current checkbox state so
            // the password page can restore them.
            val phoneNumber = viewBinding.clearEditText.text.toString().trim()
            NavigationRouter.navigate(
                this,
                RouteTable.pwdLoginPath(),
                bundleOf(
                    "phone_number" to phoneNumber,
                    "country_code" to viewBinding.countryCodeView.countryCode,
                    "privacy_check" to viewBinding.privacyView.isChecked
                )
            )
        }
        viewBinding.channelView.setOnClickListener {
            // Uses the same privacy gate as the send button before startWechatLogin runs.
            if (!viewBinding.privacyView.isChecked) {
                PrivacyTextBuilder.showPrivacyDialog(this, object : PrivacyCallback {
                    override fun onAgree() {
                        viewBinding.privacyView.isChecked = true
                    }

                    override fun onDisagree() {

                    }
                })
            } else {
                startWechatLogin()
            }
        }

    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered right after super.onCreate, so broadcasts can arrive from the start of the
        // activity's life.
        registerCodeReceiver()

        interceptPath = intent?.extras ?: Bundle()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver never calls into a destroyed
        // activity.
        unregisterCodeReceiver()

        super.onDestroy()
    }

    private fun registerCodeReceiver() {
        // The action string comes from SessionHolder.getUserId(). LocalBroadcastManager only
        // delivers broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this@LoginActivityBySms).registerReceiver(
            codeReceiver, IntentFilter(SessionHolder.getUserId())
        )
    }

    private fun unregisterCodeReceiver() {
        LocalBroadcastManager.getInstance(this@LoginActivityBySms)
            .unregisterReceiver(codeReceiver)
    }

    override fun startObserve() {
        // A null value leaves the button's enabled state unchanged.
        viewModel.sendSmsBtnEnableData.observe(this, {
            //可点击状态改变
            if (it != null) {
                viewBinding.button.isEnabled = it
            }
        })
        viewModel.countryCodeData.observe(this, {
            viewBinding.countryCodeView.setCountryCode(it)
        })
        viewModel.sendSmsResult.observe(this, {
            if (it != null) {
                if (it) {
                    NavigationRouter.navigate(
                        this,
                        RouteTable.smsCodePath(),
                        bundleOf(
                            "phone_number" to viewBinding.clearEditText.text.toString(),
                            "country_code" to viewBinding.countryCodeView.countryCode,
                            "sms_act_type" to 2
                        )
                    )
                    LoginLogger.log("login","[验证码登录] 验证码发送成功 mobile="+viewBinding.clearEditText.text.toString().trim(),extra= getLoginLogExtra("sms_login",viewBinding.clearEditText.text.toString().trim()))
                } else {
                    ToastUtils.show(getString(StringIds.SEND_SMS_FAILED))
                }
            }
            viewBinding.button.showNormal()
        })
        // A null cert is ignored and a blank cert counts as finished login. A non-blank cert is
        // bound by one-key when logConfig exists and pre-login succeeded; otherwise the bind page
        // opens.
        viewModel.wxBindCert.observe(this, {
            it?.let { cert ->
                if (cert.isNotBlank()) {
                    if (SessionHolder2.INSTANCE.logConfig != null && OneKeyLoginManager.preLoginSuccess) {
                        LoginLogger.log("login",
                                "[微信登录] 在验证码登录页一键绑定手机号 cert=" + cert,
                                extra = getLoginLogExtra("wexin_login")
                        )
                        OneKeyLoginManager.goOneKeyLogin(
                                this@LoginActivityBySms,
                                OneKeyArgument(OneKeyType.ONEKEY_BIND, cert),
                                object : LoginCallback {
                                    override fun onSuccess() {
                                        loginSuccessNav("wexin_login")
                                    }

                                    // If one-key binding cannot finish, the same cert goes to the
                                    // ordinary bind-mobile page.
                                    override fun onFallback(context: Context) {
                                        LoginLogger.log("login",
                                                "[微信登录] 在验证码登录页一键绑定兜底生效：普通绑定手机号 cert=" + cert,
                                                extra = getLoginLogExtra("wexin_login")
                                        )
                                        bindWechatMobile(cert)
                                    }
                                }
                        )
                    } else {
                        //未预登录成功 跳转绑定页面
                        bindWechatMobile(cert)
                    }
                } else {
                    loginSuccessNav("wexin_login")
                }
            }
        })
    }

    companion object {
        const val PAGENAME = "PhoneLoginPage"
    }

    /**
     * The view model gets the new country code and phone. The TextWatcher is already attached by
     * now, so setText calls onPhoneNumberChanged a second time with the same number.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        viewModel.setCountryCode(intent?.extras?.getString("country_code") ?: "")
        viewModel.onPhoneNumberChanged(intent?.extras?.getString("phone_number") ?: "")
        viewBinding.clearEditText.setText(intent?.extras?.getString("phone_number")?:"")
    }

    override fun onFragmentInteraction(item: CountryDTO.Item?) {
        // A null item, for example when the dialog is closed without a choice, falls back to the
        // default country code resource.
        viewModel.setCountryCode(item?.code ?: getString(StringIds.DEFAULT_COUNTRY_CODE))
    }


    /**
     * This writes into the shared interceptPath bundle, so a later call replaces the earlier
     * wechat_bind_mobile value before navigating.
     */
    private fun bindWechatMobile(cert:String){
        LoginLogger.log("login","[微信登录] 在验证码登录页 普通绑定手机号 cert=" + cert,extra= getLoginLogExtra("wexin_login"))
        interceptPath.putString("wechat_bind_mobile",cert)
        NavigationRouter.navigate(
                this,
                RouteTable.bindMobilePath(),
                interceptPath
        )
    }

    /**
     * This clears the current session, records the click and logs it. In this class the WeChat
     * code only arrives through codeReceiver.
     */
    private fun startWechatLogin() {
        SessionHolder.logout()
        Tracker.track("WechatLoginApi", PAGENAME)
        LoginLogger.log("login","[微信登录] wechatLogin 在验证码登录页点击微信登录按钮",extra= getLoginLogExtra("wexin_login"))
    }

    /**
     * A new controller is created and attached on each initView call. The listener turns a solved
     * captcha into the SMS request.
     */
    private fun showSliderCaptcha() {
        GLCaptchManager = CaptchaDialogController()

        GLCaptchManager
            .attach(supportFragmentManager, object : CaptchaListener {
                override fun onTokenReceived(behaviorToken: String) {
                    // The loading state set here stays until the sendSmsResult observer calls
                    // showNormal.
                    viewBinding.button.showLoading()
                    viewModel.sendSmsCaptchaCommonWithBehaviorCheck(behaviorToken)
                }

                // Error and failure are only tracked here; loading was never started, so the
                // button needs no reset.
                override fun sliderCaptchaError() {
                    Tracker.track("LoginSlideError", PAGENAME)
                }

                override fun sliderCaptchaFailed() {
                    Tracker.track("LoginSlideFailed", PAGENAME)
                }
            })
    }
}

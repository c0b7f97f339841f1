/*
 * Drives the SMS verification-code screen shared by three flows chosen by viewModel.smsActType: 1
 * for password reset, 2 for SMS login and 3 for binding a phone to a WeChat account. initData
 * starts a resend countdown, and a tap on the countdown label after it ends asks the view model
 * for a new code. A completed code goes to submitCode, which calls the matching view-model method.
 * The LiveData observers registered in startObserve then restart the timer, clear the input, or
 * navigate to set a password or finish login. The phone number and country code are read from the
 * launching intent's extras.
 */
package com.zendador.mobile.login.ui

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.zendador.log.L
import com.zendador.mobile.login.databinding.LoginActivitySendSmsBinding
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginSendSmsViewModel
import com.zendador.mobile.login.widget.GLVerifyCodeView
import com.zendador.mobile.logincore.util.SpanUtils
import unnamed.AuthPageController
import unnamed.ColorIds
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.DimenUtils
import unnamed.DrawableIds
import unnamed.LinkSpan
import unnamed.AppLogger as LoginLogger
import unnamed.NavigationRouter
import unnamed.Tracker
import unnamed.RouteTable
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.ToastUtils

class LoginSendSmsActivity : LoginBaseActivity<LoginActivitySendSmsBinding>() {

    private val viewModel: LoginSendSmsViewModel by viewModels()
    private var timer: CountDownTimer? = null

    override fun startObserve() {

        viewModel.phoneDisplayText.observe(this, SmsCodeSpanObserver())
        //发送验证码成功与否
        viewModel.smsSendResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                t?.run {
                    if (this) {
                        // timer stays null until initData assigns it, so a successful send before
                        // then does not restart any countdown.
                        timer?.start()
                    } else {
                        ToastUtils.show(getString(StringIds.sendFailedText))
                    }
                }
            }
        })
        viewModel.loadingState.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                t?.run {
                    // Any non-null loading value clears the entered digits, so a wrong code must
                    // be typed again in full. A false value is also tracked as an input error.
                    viewBinding.verifyCodeView.setInputData("")
                    if (!this) {
                        Tracker.track("SmsInputError", PAGENAME)
                    }
                }
                // This runs even for a null value, so the auth page is refreshed on every
                // emission.
                AuthPageController.refreshAuthPage(this@LoginSendSmsActivity)
            }
        })
        /**
         * 忘记密码-校验验证码成功后
         */
        viewModel.passwordCertificate.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                val passwordCertificate = t
                // The set-password route is taken when a certificate exists and either the config
                // flag is off or the flow is password reset. Otherwise, and also when the
                // certificate is empty, the screen falls through to the login-success callback.
                if (passwordCertificate.isNotEmpty() && (!ConfigAccessor.isEnabled || viewModel.smsActType == 1)) {
                    NavigationRouter.navigate(
                        this@LoginSendSmsActivity,
                        RouteTable.setPasswordPath(),
                        bundleOf(
                            Pair("INIT_PASSWORD_CERTIFICATE", passwordCertificate),
                            Pair("MOBILE", intent.extras?.getString("phone_number") ?: ""),
                            Pair("country_code", intent.extras?.getString("country_code")),
                            Pair("SMS_TYPE", viewModel.smsActType)
                        )
                    )
                } else {
                    //登录成功后回调
                    loginSuccessNav(
                        if (viewModel.smsActType == 2)
                            "sms_login"
                        else
                            "wexin_login",
                        intent.getStringExtra("phone_number") ?: ""
                    )
                }
            }
        })
    }

    private val tag = LoginSendSmsActivity::class.java.simpleName

    override fun initData() {
        // The total of 60500 ms with 1000 ms ticks makes the first tick show 60 (60500 / 1000 with
        // Long division) instead of 59. The countdown then steps down once per second.
        timer = object : CountDownTimer(60500, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.textView.setTextColor(
                    ContextCompat.getColor(
                        this@LoginSendSmsActivity,
                        ColorIds.countdownColor
                    )
                )
                // Adding the countdown suffix makes the label differ from the plain get-code text.
                // The click handler in bindClicks relies on this to ignore taps while the
                // countdown runs.
                viewBinding.textView.text =
                    "${getString(StringIds.getCodeText)}" + String.format(
                        getString(
                            StringIds.resendCountdownFormat,
                            """${millisUntilFinished / 1000}"""
                        )
                    )
            }

            override fun onFinish() {
                viewBinding.textView.setTextColor(
                    ContextCompat.getColor(
                        this@LoginSendSmsActivity,
                        DrawableIds.normalTextColor
                    )
                )
                // Putting back exactly the get-code string re-enables resending, because
                // bindClicks compares the label against this string.
                viewBinding.textView.text = getString(StringIds.getCodeText)
            }
        }.apply {
            start()
        }
    }

    override fun onBackPressed() {
        Tracker.track("SendSmsBack", PAGENAME)
        // The title bar also calls this method, so both exits record the same SendSmsBack event
        // before finishing.
        finish()
    }

    override fun initView() {
        // The cell width is the screen width minus fixed dp margins (24 dp, 31 dp and five 6 dp
        // gaps), split across six cells.
        val itemWidth =
            (DimenUtils.screenWidth() - DimenUtils.dp(
                this,
                72f / 3
            ) - DimenUtils.dp(
                this,
                186f / 6
            ) - DimenUtils.dp(
                this,
                36f / 6
            ) * 5) / 6
        // The height keeps a 3:4 ratio to the width. For example, a width of 138 gives 138 / 3 * 4
        // = 184.
        val itemHeight = itemWidth / 3 * 4
        viewBinding.verifyCodeView.reconfigure(
            itemWidth,
            itemHeight,
            DimenUtils.dp(
                this,
                36f / 6
            )
        )

        viewBinding.titleBar.setOnClickListener {
            onBackPressed()
        }
        bindClicks()
    }

    fun bindClicks() {
        viewBinding.textView.setOnClickListener {
            if (viewBinding.textView.text.toString() == getString(StringIds.getCodeText)) {
                var description = ""
                when (viewModel.smsActType) {
                    2 -> {
                        description = "[验证码登录]"
                        // Each flow passes a different ConfigAccessor value to sendCommonSms. An
                        // unknown type sends nothing but still logs, with an empty description.
                        viewModel.sendCommonSms(ConfigAccessor.duration)
                    }

                    1 -> {
                        description = "[重置密码]"
                        viewModel.sendCommonSms(ConfigAccessor.maxValue)
                    }

                    3 -> {
                        description = "[微信绑定手机号]"
                        viewModel.sendCommonSms(ConfigAccessor.limit)
                        Tracker.track("SmsWxBindApi", PAGENAME)
                    }

                    else -> {

                    }
                }
                // The resend is logged with the phone number from the intent, which becomes an
                // empty string when the extra is absent.
                LoginLogger.logEvent(
                    "login",
                    "$description 点击验证码重新发送 mobile=${intent.getStringExtra("phone_number")}",
                    params = LoginLogger.baseParams().apply {
                        this["mobile"] = intent.getStringExtra("phone_number") ?: ""
                    }
                )
            }
        }
        viewBinding.verifyCodeView.setOnVerificationCodeCompleteListener(object :
            GLVerifyCodeView.OnVerificationCodeCompleteListener {
            override fun onCodeChanged(code: String) {
                L.i(tag, code)
            }

            override fun onCodeComplete(code: String) {
                L.i(tag, code)
                // The loading indicator is hidden before submission. Progress is reported later
                // through the loadingState and passwordCertificate observers.
                AuthPageController.hideLoading(this@LoginSendSmsActivity)
                submitCode(code ?: "")
            }
        })
    }

    fun submitCode(code: String) {
        var description = ""
        when (viewModel.smsActType) {
            1 -> {
                // Each branch starts an asynchronous request. Its outcome arrives through the
                // observers set up in startObserve, not through a return value.
                viewModel.resetPasswordBySmsCaptchaPreVerification(code)
                description = "[重置密码]"
            }

            2 -> {
                viewModel.loginBySmsCaptchaWithBehaviorToken(code)
                Tracker.track("SmsLoginApi", PAGENAME)
                description = "[验证码登录]"
            }

            3 -> {
                viewModel.loginByWxAuthUnionIdWithBindMobile(code)
                Tracker.track("BindMobileApi", PAGENAME)
                description = "[微信绑定手机号]"
            }

            else -> {

            }
        }

        LoginLogger.logEvent(
            "login",
            bodyInfo = "$description 验证码输入完成 " + "mobile=${intent.getStringExtra("phone_number")} code=${"*".repeat(code.length)}",
            params = LoginLogger.baseParams().apply {
                this["mobile"] = intent.getStringExtra("phone_number") ?: ""
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onTick and onFinish from writing to the view binding after
        // the activity is destroyed.
        timer?.cancel()
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    override fun initViewBinding(): LoginActivitySendSmsBinding {
        return LoginActivitySendSmsBinding.inflate(layoutInflater)
    }

    companion object {
        const val PAGENAME = "LoginSendSmsPage"
    }


    /**
     * Rebuilds the second text line each time phoneDisplayText changes. The line is the agreement
     * prefix, then the emitted value in the span color, then the suffix carrying a LinkSpan whose
     * click closes this screen.
     */
    private inner class SmsCodeSpanObserver : Observer<String> {

        override fun onChanged(value: String) {
            SpanUtils.with(viewBinding.secondTextView)
                .append(getString(StringIds.agreementPrefix))
                .setFlag(1)
                .append(value)
                .setColor(ContextCompat.getColor(this@LoginSendSmsActivity, ColorIds.spanColor))
                .setFlag(3)
                .append(getString(StringIds.agreementSuffix))
                .setClickSpan(
                    LinkSpan(
                        ColorIds.linkColor,
                    ) {
                        finish()
                    }
                )
                .create()
        }
    }
}

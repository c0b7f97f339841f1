/*
 * Runs a login screen that offers WeChat authorization and one-key phone login. A local broadcast
 * delivers a WeChat code to the view model, and wxLoginResult then picks one of three outcomes: a
 * login success for a blank code, a one-key bind, or the regular bind-mobile page carrying the
 * code. The launching intent's extras are kept in interceptPath, and that same Bundle is changed
 * and passed on when forwarding to the bind page or the intercepted target. Whenever the current
 * intent has LOGIN_SUCCESS set to true, the activity forwards to the stored target path if there
 * is one, then finishes. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zendador.mobile.login.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendador.mobile.login.databinding.LoginActivityByWxBinding
import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument
import com.zendador.mobile.login.onekey.alibaba.OneKeyType
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginByWxViewModel
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ActivityStack.instance as ActivityStack
import unnamed.AppLogger
import unnamed.AuthPageController
import unnamed.Tracker
import unnamed.LoginCallback
import unnamed.NavigationRouter
import unnamed.OneKeyLoginManager
import unnamed.PrivacyCallback
import unnamed.PrivacyTextBuilder.INSTANCE as PrivacyTextBuilder
import unnamed.RouteTable
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SessionHolder2
import unnamed.StatusBarUtils

class LoginByWxActivity : LoginBaseActivity<LoginActivityByWxBinding>(), View.OnClickListener {

    private val viewModel: LoginByWxViewModel by viewModels()

    /**
     * Reset from the current intent's LOGIN_SUCCESS extra on every call to handleLoginIntent, in
     * both onCreate and onNewIntent.
     */
    var loginSuccess: Boolean = false

    /**
     * Assigned in onCreate before handleLoginIntent or any click can read it; handleLoginIntent
     * and bindMobile both change this Bundle in place.
     */
    lateinit var interceptPath: Bundle

    private val codeReceiver: LoginCodeBroadcastReceiver = LoginCodeBroadcastReceiver()

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //注册广播
        registerCodeReceiver()

        // Only the first intent fills interceptPath; onNewIntent does not refresh it, so later
        // intents change only the LOGIN_SUCCESS check.
        val bundle = getIntent().getExtras()
        if (bundle == null) {
            interceptPath = Bundle()
        } else {
            interceptPath = bundle
        }

        //处理 onCreate 或者 onNewIntent 中登录结果跳转
        handleLoginIntent()
    }

    override fun onDestroy() {
        unregisterCodeReceiver()

        super.onDestroy()
    }

    override fun initView() {
        OneKeyLoginManager.preloadLoginPage()

        val clearButton = viewBinding.button

        clearButton.setOnClickListener(this)

        viewBinding.textView.getPaint().setFakeBoldText(true)

        viewBinding.channelView.setOnClickListener {
            // Without a log config or a successful pre-login, the one-key page is skipped and the
            // user is sent to the home route instead.
            if (SessionHolder2.INSTANCE.logConfig == null
                || !OneKeyLoginManager.preLoginSuccess
            ) {
                navigateToPrivacy()
                return@setOnClickListener
            }
            OneKeyLoginManager.goOneKeyLogin(
                this,
                OneKeyArgument(OneKeyType.ONEKEY_LOGIN),
                object : LoginCallback {
                    override fun onSuccess() {
                        loginSuccessNav("onekey_login")
                    }

                    override fun onError(code: Int, throwable: Throwable) {
                        super.onError(code, throwable)
                    }

                    // A one-key fallback takes the same home-route path as an unavailable
                    // pre-login.
                    override fun onFallback(context: Context) {
                        navigateToPrivacy()
                    }
                },
            )
        }
    }

    override fun startObserve() {
        //微信授权登录 回调
        viewModel.wxLoginResult.observe(this) { code ->
            AuthPageController.dismissLoading(this)
            // A null result is ignored. A blank code counts as a finished login. A non-blank code
            // such as "abc" goes to a one-key bind when the config and pre-login allow it, and to
            // bindMobile("abc") otherwise.
            if (code != null) {
                if (!code.isBlank()) {
                    if (SessionHolder2.INSTANCE.logConfig != null
                        && OneKeyLoginManager.preLoginSuccess
                    ) {
                        //[微信登录] 一键绑定手机号 cert=
                        AppLogger.log("login", "[微信登录] 一键绑定手机号 cert=${code}", extra = getLoginLogExtra("wexin_login"))
                        OneKeyLoginManager.goOneKeyLogin(
                            this,
                            OneKeyArgument(OneKeyType.ONEKEY_BIND, code),
                            object : LoginCallback {
                                override fun onSuccess() {
                                    loginSuccessNav("wexin_login")
                                }

                                override fun onError(code: Int, throwable: Throwable) {
                                    super.onError(code, throwable)
                                }

                                // Here `code` is the outer String result, not the Int parameter of
                                // onError, so the fallback binds with the WeChat code.
                                override fun onFallback(context: Context) {
                                    //[微信登录] 一键绑定兜底生效：普通绑定手机号
                                    AppLogger.log("login", "[微信登录] 一键绑定兜底生效：普通绑定手机号 cert=${code}", extra = getLoginLogExtra("wexin_login"))
                                    bindMobile(code)
                                }
                            },
                        )
                    } else {
                        bindMobile(code)
                    }
                } else {
                    loginSuccessNav("wexin_login")
                }
            }
        }

    }

    /**
     * Passes the current checkbox state under "privacy_check" so the home route knows whether the
     * user already agreed.
     */
    private fun navigateToPrivacy() {

        // 构建跳转 Bundle
        val bundle = bundleOf(
            "privacy_check" to viewBinding.privacyView.isChecked
        )

        // 路由跳转
        NavigationRouter.navigate(
            from = this,
            path = RouteTable.homePath(),
            bundle = bundle
        )
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Only the WeChat button is handled here. An unchecked privacy box shows the dialog, and
        // agreeing only ticks the box, so the user must tap again to start.
        if (v.id == viewBinding.button.id) {
            //埋点 新版登录-登录首页-点击微信登录
            Tracker.track("WechatLogin", "LoginHomePage")
            if (!viewBinding.privacyView.isChecked) {
                PrivacyTextBuilder.showPrivacyDialog(this, object : PrivacyCallback {
                    override fun onAgree() {
                        viewBinding.privacyView.isChecked = true
                    }

                    override fun onDisagree() {
                        // 什么都不做
                    }
                })
                return
            }
            startWechatLogin()
        }
    }

    //onCreate 与 onNewIntent 都会走到这里
    private fun handleLoginIntent() {
        // A null intent or a missing extra both give false, which leaves the page open.
        loginSuccess = intent?.getBooleanExtra("LOGIN_SUCCESS", false) ?: false
        if (loginSuccess) {
            // 如果传递了目标页面路径
            interceptPath.getString(RouteTable.interceptPathKey())?.takeIf { !it.isBlank() }
                ?.let { targetPath ->
                    // 跳转到目标页面
                    NavigationRouter.navigate(this, interceptPath.getString(RouteTable.interceptPathKey()) ?: "", interceptPath.apply {
                        // Kotlin reads the path argument before this apply block runs. Removing
                        // the key afterwards keeps it out of the bundle the target page gets, and
                        // the target page gets loginFlag=true instead.
                        putBoolean("loginFlag", true)
                        remove(RouteTable.interceptPathKey())
                    })
                }

            // 关闭当前页面
            this.finish()
        }
    }

    private fun startWechatLogin() {
        // Clears the existing session before logging and tracking the WeChat attempt.
        SessionHolder.logout()

        //埋点 新版登录-微信登录API
        Tracker.track("WechatLoginApi", "LoginHomePage")

        //[微信登录] wechatLogin 点击微信登录按钮
        AppLogger.log("login", "[微信登录] wechatLogin 点击微信登录按钮", extra = getLoginLogExtra("wexin_login"))
    }

    /**
     * Adds the code to interceptPath, so the bind page gets the code plus any extras the activity
     * was launched with.
     */
    private fun bindMobile(code: String) {
        //[微信登录] 普通绑定手机号 cert=
        AppLogger.log("login", "[微信登录] 普通绑定手机号 cert=${code}", extra = getLoginLogExtra("wexin_login"))
        NavigationRouter.navigate(
            from = this,
            path = RouteTable.bindMobilePath(),
            bundle = interceptPath.apply {
                putString("wechat_bind_mobile", code)
            }
        )
    }

    override fun initViewBinding(): LoginActivityByWxBinding {
        return LoginActivityByWxBinding.inflate(layoutInflater)
    }

    @Override
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Needed so handleLoginIntent reads LOGIN_SUCCESS from the new intent rather than the
        // launching one.
        setIntent(intent)

        handleLoginIntent()

    }

    //注册broadcast
    private fun registerCodeReceiver() {
        // The action string comes from SessionHolder.getUserId(), so only local broadcasts sent
        // with that same action reach codeReceiver.
        val intentFilter = IntentFilter(SessionHolder.getUserId())
        LocalBroadcastManager.getInstance(this).registerReceiver(codeReceiver, intentFilter)
    }

    //解注册broadcast
    private fun unregisterCodeReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(codeReceiver)
    }

    companion object {
        const val PAGENAME = "LoginHomePage"
    }

    inner class LoginCodeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive while another activity is on top are dropped.
            if (ActivityStack.topActivity != this@LoginByWxActivity) {
                return
            }
            // The loading shown here is dismissed by the wxLoginResult observer once the view
            // model reports back.
            AuthPageController.showLoading(this@LoginByWxActivity)
            //埋点 新版登录-微信授权成功
            Tracker.track("WechatAuthSuccess", "LoginHomePage")
            // The extra's key is the value returned by SessionHolder.getNickname().
            val code = intent?.getStringExtra(SessionHolder.getNickname())
            if (code != null) {
                //[微信登录] wechatLogin BroadcastReceiver 接收WxEntryActivity回调
                AppLogger.log("login", "[微信登录] wechatLogin BroadcastReceiver 接收WxEntryActivity回调", extra = getLoginLogExtra("wexin_login"))
                viewModel.loginByWxCode(code)
            }
        }
    }

}

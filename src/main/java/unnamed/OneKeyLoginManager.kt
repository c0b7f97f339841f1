/*
 * Drives carrier one-key login on top of PhoneNumberAuthHelper. init creates the helper, sets the
 * key and starts an environment check; TokenListener stores its result in preLoginSuccess.
 * goOneKeyLogin ignores repeated taps and logs SIM and network state. It then either calls
 * callback.onFallback, when the check has not passed, or binds a helper to OneKeyLoginListener,
 * opens OneKeyLoginPage and requests a token. requestLogin sends that token to
 * OneKeyLoginController's login or bind call, using the activity held in activityRef. All of this
 * is singleton state, and most calls reach authHelper through safe calls, so they do nothing until
 * init has set it.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument
import com.zendador.mobile.login.onekey.alibaba.OneKeyLoginController
import com.zendador.mobile.login.onekey.alibaba.OneKeyType
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.lang.ref.WeakReference
import unnamed.LoginTracker.INSTANCE as OneKeyTracker

object OneKeyLoginManager {

    val TAG = "OneKeyLoginManager"

    /**
     * Null until init sets it. goOneKeyLogin reassigns it with the instance that getInstance
     * returns for the new listener.
     */
    var authHelper: PhoneNumberAuthHelper? = null
        private set
    /**
     * Held weakly so the activity can still be collected. requestLogin, showAuthPage and
     * dismissAuthPage return early once it is empty.
     */
    private var activityRef: WeakReference<Activity>? = null

    // 标记是否已调用初始化
    var sdkInitialized = false
        private set
    // 标记环境检查是否通过
    var preLoginSuccess = false
        private set
    // 当前授权页
    private var loginTask: LoginUiBase? = null
    // 点击保护
    private var lastClickTime = 0L

    /**
     * Passed as the timeout to both getLoginToken and accelerateLoginPage.
     */
    private const val TIMEOUT_MS = 5000

    /**
     * 初始化SDK，需要在 Application 里初始化
     */
    fun init(application: Application, secretKey: String): Boolean {
        return try {
            sdkInitialized = true
            application.registerActivityLifecycleCallbacks(LoginActivityWatcher())
            authHelper = PhoneNumberAuthHelper.getInstance(application, null)
            authHelper?.reporter?.setLoggerEnable(true)
            authHelper?.setAuthSDKInfo(secretKey)

            // Starts the environment check right after the key is set. The result arrives later
            // through TokenListener, so preLoginSuccess is still false when init returns.
            resetLoginState()

            AppLogger.info("login", "[一键登录] init success", params = getLogParams())
            true
        } catch (e: Exception) {
            AppLogger.error("login", "[一键登录] init failed", e, getLogParams())
            false
        }
    }

    /**
     * 拉起运营商授权页面（在页面拉取 token）
     */
    fun goOneKeyLogin(
        activity: Activity,
        argument: OneKeyArgument,
        callback: LoginCallback,
        prefetchToken: Boolean = true
    ) {
        // 防快速点击
        val nowTime = System.currentTimeMillis()
        // Each ignored tap also moves lastClickTime forward. With taps at 0, 1000 and 2000 ms, the
        // second and third are both ignored, because each gap is 1000 ms, which is under 1500.
        if (nowTime - lastClickTime < 1500) {
            AppLogger.info("login", "[一键登录] goOneKeyLogin -> double click", params = getLogParams())
            lastClickTime = System.currentTimeMillis()
            return
        }
        lastClickTime = System.currentTimeMillis()

        if (argument.oneKeyType == OneKeyType.ONEKEY_LOGIN) {
            // The else branch tracks a bind open for every type other than ONEKEY_LOGIN.
            OneKeyTracker.trackLoginOpen()
        } else {
            OneKeyTracker.trackBindOpen()
        }

        // 双卡支持情况打点
        try {
            // phoneCount needs API 23. simCardNumber stays -1 when READ_PHONE_STATE is not
            // granted. Any exception in this logging block is swallowed so it cannot stop the
            // login flow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val cardSlotNumber = manager.phoneCount
                var simCardNumber = -1
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    simCardNumber = SubscriptionManager.from(activity).activeSubscriptionInfoCount
                }
                AppLogger.info("login", "[一键登录] cardSlotNumber: $cardSlotNumber, simCardNumber: $simCardNumber", params = getLogParams())
            }
            AppLogger.info("login", "[一键登录] wifiEnable: " + NetworkStateChecker.isWifiEnabled(activity) + ", mobileEnable: " + NetworkStateChecker.isMobileEnabled(activity), params = getLogParams())
            OneKeyTracker.trackLoginNetState(activity)
        } catch (_: Exception) {
        }

        /**
         * 预拉取 Token 时拉起运营商授权页
         */
        if (prefetchToken) {
            // 环境检查未通过时降级
            if (!preLoginSuccess) {
                // When prefetchToken is false, nothing happens after the logging above.
                callback.onFallback(activity)
                return
            }

            // Removes the current listener before getInstance registers OneKeyLoginListener, so
            // token results go to the login listener rather than TokenListener.
            authHelper?.setAuthListener(null)
            authHelper = PhoneNumberAuthHelper.getInstance(
                activity.applicationContext,
                OneKeyLoginListener(activity, argument, callback)
            )

            // The page prefers the stored activity, while getLoginToken below is still given the
            // activity passed in.
            val activity2 = activityRef?.get() ?: activity
            val page = OneKeyLoginPage(activity2, authHelper!!)
            loginTask = page
            page.startOneKeyLogin(argument, callback)
            // The page is started before the token request, so it exists when the token result
            // comes back.
            authHelper?.getLoginToken(activity, TIMEOUT_MS)
        }
    }

    /**
     * 预取号
     */
    fun preloadLoginPage() {
        accelerateLoginPage()
    }

    fun setActivityRef(reference: WeakReference<Activity>?) {
        activityRef = reference
    }

    /**
     * 拉取 token 成功后请求登录接口
     * @param spToken 运营商 token
     */
    @SuppressLint("CheckResult")
    fun requestLogin(
        spToken: String?,
        argument: OneKeyArgument,
        callback: LoginCallback
    ) {
        // A null or empty token only logs. The callback is not called.
        if (spToken.isNullOrEmpty()) {
            AppLogger.info("login", "[一键登录] requestLogin token is empty", params = getLogParams())
            return
        }

        // Both a finishing activity and an empty or cleared reference stop here; the reference is
        // read once so the check and the use below see the same activity.
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing) {
            AppLogger.info("login", "[一键登录] requestLogin activity is finishing", params = getLogParams())
            return
        }

        // Any other type does nothing and leaves the callback uncalled.
        when (argument.oneKeyType) {
            OneKeyType.ONEKEY_LOGIN -> {
                val controller = OneKeyLoginController(activity)
                controller.oneKeyLoginApi(spToken, getCarrierName(), callback)
            }
            OneKeyType.ONEKEY_BIND -> {
                val controller = OneKeyLoginController(activity)
                controller.oneKeyLoginBindApi(spToken, argument.wxAuthBindMobileCert, callback)


            }
            else -> {}
        }
    }

    /**
     * 预取号，加速授权页拉起
     */
    fun accelerateLoginPage() {
        // Does nothing when authHelper is null. PreLoginListener only logs the result.
        authHelper?.accelerateLoginPage(TIMEOUT_MS, PreLoginListener())
    }

    /**
     * 环境检查: 检查环境是否支持认证，包括SIM卡、运营商配置、APP信息等
     * @see TokenListener#onTokenSuccess(String?)
     * @see TokenListener#onTokenFailed(String?)
     */
    fun startEnvCheck() {
        // Routes the check result to TokenListener, which updates preLoginSuccess.
        authHelper?.setAuthListener(TokenListener())
        authHelper?.checkEnvAvailable(2)
    }

    /**
     * 重置一键登录状态
     */
    fun resetLoginState() {
        // Cleared before the new check so an old pass cannot open the page while the new check
        // runs.
        preLoginSuccess = false
        startEnvCheck()
    }

    /**
     * 关闭运营商授权页面
     */
    fun quitLoginPage() {
        authHelper?.quitLoginPage()
    }

    fun onAuthStateChanged(envCheck: Boolean) {}

    fun onAuthStateUpdated(prefetchCheck: Boolean) {}

    /**
     * 统计打点公共参数
     */
    fun getLogParams(): MutableMap<String, String> {
        // A new base map is filled on each call, with wifi_enable and mobile_enable written as "1"
        // or "0".
        val params = AppLogger.baseParams()
        params["LoginChannel"] = "onekey_login"
        params["carrier"] = getCarrierName()
        params["wifi_enable"] = if (NetworkStateChecker.isWifiEnabled(AppContextProvider.get())) "1" else "0"
        params["mobile_enable"] = if (NetworkStateChecker.isMobileEnabled(AppContextProvider.get())) "1" else "0"
        return params
    }

    /**
     * 获取当前运营商名称
     */
    fun getCarrierName(): String {
        // Returns an empty string when there is no helper yet or the SDK gives no carrier name.
        val phoneNumberAuthHelper = authHelper ?: return ""
        return phoneNumberAuthHelper.currentCarrierName ?: ""
    }

    // 预取号结果回调，空实现
    private fun onAuthFlagChanged(showed: Boolean) {}

    /**
     * 供外部显示授权页面
     */
    fun showAuthPage() {
        // Returns quietly when no activity is held.
        AuthPageController.show(activityRef?.get() ?: return)
    }

    /**
     * 供外部关闭授权页面
     */
    fun dismissAuthPage() {
        // Returns quietly when no activity is held.
        AuthPageController.dismiss(activityRef?.get() ?: return)
    }

    /**
     * 手机环境检测结果监听
     */
    private class TokenListener : TokenResultListener {
        override fun onTokenSuccess(tokenResultStr: String?) {
            // Success is applied on the main thread's queue, while onTokenFailed writes the flag
            // directly, so a late success can overwrite an earlier failure.
            AppContextHolder.mainHandler.post {
                // Only code "600024" changes the flag. Any other code in a success result leaves
                // it as it was.
                val tokenResult = TokenRet.fromJson(tokenResultStr)
                if ("600024" == tokenResult?.code) {
                    val msg = "[一键登录] onTokenSuccess $tokenResultStr"
                    AppLogger.info("login", msg, params = getLogParams())
                    preLoginSuccess = true
                }
            }
        }

        override fun onTokenFailed(tokenResultStr: String?) {
            // Written directly on the calling thread, not posted like the success path.
            preLoginSuccess = false
            AppLogger.info("login", "[一键登录] onTokenFailed $tokenResultStr", params = getLogParams())
        }
    }

    /**
     * 预取号结果监听
     */
    private class PreLoginListener : PreLoginResultListener {
        override fun onTokenSuccess(tokenResultStr: String?) {
            // onAuthFlagChanged has an empty body, so logging is the only effect here.
            onAuthFlagChanged(true)
            AppLogger.info("login", "[一键登录] preLogin: onTokenSuccess $tokenResultStr", params = getLogParams())
        }

        override fun onTokenFailed(code: String?, tokenResultStr: String?) {
            // As on success, only the log line has an effect.
            onAuthFlagChanged(false)
            AppLogger.info("login", "[一键登录] preLogin: onTokenFailed $code, $tokenResultStr", params = getLogParams())
        }
    }
}

/*
 * Base class for the login screens. onCreate applies the theme, inflates the subclass's binding
 * and sets it as content, registers the activity in ActivityStack, then calls the subclass hooks
 * in a fixed order. Touches outside a focused edit text hide the keyboard. loginSuccessNav is the
 * shared exit after a successful login: it reports and logs the channel, dispatches a login event,
 * clears the first-login flag and finishes every stacked activity.
 */
package com.zendador.mobile.login.ui.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import com.zendador.mobile.logincore.util.KeyboardUtils
import unnamed.ActivityStack.instance as ActivityStack
import unnamed.AppContextProvider
import unnamed.AppLogger
import unnamed.BindingContract
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.LoginPrefs.INSTANCE as LoginStatus
import unnamed.NetworkStateChecker
import unnamed.Tracker as StatTracker
import unnamed.StatusBarUtils
import unnamed.ThemeIds

abstract class LoginBaseActivity<T: ViewBinding> : AppCompatActivity(), BindingContract<T> {

    /**
     * Assigned in onCreate before any hook runs, so hooks may use it; reading it before that
     * throws.
     */
    lateinit var viewBinding: T

    abstract fun initView()

    abstract fun initData()

    abstract fun initViewBinding(): T

    open fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }


    /**
     * A touch inside the focused field keeps the keyboard open.
     */
    fun hideKeyboard(isInner: Boolean) {
        if (isInner) return
        KeyboardUtils.hideKeyboard(this)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial press is checked, and the event is always passed on afterwards, so
        // hiding the keyboard never consumes the touch.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view != null && (view is EditText || view is AppCompatEditText)) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                // Bounds are compared strictly in window coordinates. For a field at x 100 with
                // width 200, x 150 counts as inside, while x 100 and x 300 count as outside.
                val isInner: Boolean = ev.x > location[0] && ev.x < location[0] + view.width &&
                        ev.y > location[1] && ev.y < location[1] + view.height
                hideKeyboard(isInner)
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        //加载皮肤样式资源并设置
        // The app's login config gives no page theme (the page config's resource is the loading
        // dialog's theme), so the id starts at 0.
        var themeId: Int = 0
        themeId = if (themeId == 0) ThemeIds.defaultTheme else themeId
        // setTheme comes before super.onCreate so the theme is already in place when the views are
        // created.
        setTheme(themeId)

        super.onCreate(savedInstanceState)

        viewBinding = initViewBinding()
        setContentView(viewBinding.root)

        // The activity is pushed here and removed in onDestroy, which lets finishAll in
        // loginSuccessNav close this page.
        ActivityStack.push(this)
        setStatusBar()
        // These hooks run after the content view is set, in this order: initView, initData, then
        // startObserve.
        initView()
        initData()
        startObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.remove(this)
    }

    fun getLoginLogExtra(
        loginChannel: String,
        mobile: String = ""
    ): Map<String, String> {
        val extraMap = AppLogger.createExtra().apply {
            put("login_channel", loginChannel)
            put("mobile", mobile)
            // Flags are logged as "1" or "0".
            put("wifi_enable", if (NetworkStateChecker.isWifiEnabled(AppContextProvider.application())) "1" else "0")
            put("mobile_enable", if (NetworkStateChecker.isMobileEnabled(AppContextProvider.application())) "1" else "0")
        }
        return extraMap
    }

    fun loginSuccessNav(loginChannel: String = "", mobile: String = "") {
        // first_login is read before setFirstLogin(false) below, so the report shows the state
        // from before this login.
        val paramArray = mapOf(
            "first_login" to LoginStatus.isFirstLogin().toString(),
            "login_channel" to loginChannel
        )
        StatTracker.report("LoginSuccess", paramArray)
        // A channel that matches none of the four constants gets an empty tag in the log line.
        val tag = when (loginChannel) {
            PWD_LOGIN -> "[账号密码登录]"
            SMS_LOGIN -> "[验证码登录]"
            ONEKEY_LOGIN -> "[一键登录]"
            WEXIN_LOGIN -> "[微信登录]"
            else -> ""
        }
        AppLogger.log(
            "login",
            "$tag LoginSuccess ",
            extra = getLoginLogExtra(loginChannel, mobile),
        )
        LoginManager2.dispatchEvent(LoginEvent(2, true),this)
        LoginStatus.setFirstLogin(false)
        // Closes all activities held in ActivityStack, including this one.
        ActivityStack.finishAll()
    }

    fun setEditTextInputBold(editText: AppCompatEditText) {
        // The text is bold only while the field holds non-blank text; null or whitespace-only text
        // turns bold off.
        editText.paint.isFakeBoldText = !editText.text?.toString().isNullOrBlank()
    }

    companion object {
        const val CAN_GOBACK = "canGoback"

        const val PWD_LOGIN = "pwd_login"
        const val SMS_LOGIN = "sms_login"
        const val ONEKEY_LOGIN = "onekey_login"
        const val WEXIN_LOGIN = "wexin_login"

    }
}

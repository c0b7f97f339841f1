/*
 * Sets up the phone-number auth SDK's page for a one-key login or bind flow. startOneKeyLogin
 * picks a text config by flow type, registers a click listener, swaps in a custom XML layout and
 * then applies an AuthUIConfig to the shared authHelper. The click listener turns SDK UI event
 * codes into tracking calls, a toast and calls on OneKeyLoginManager. AuthPageViewDelegate fills
 * the custom layout's texts and buttons once the SDK inflates it. Both paths branch on
 * argument.oneKeyType, so login and bind get different texts, routes and tracking events.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument
import com.zendador.mobile.login.onekey.alibaba.OneKeyType
import com.zendador.mobile.login.widget.GLTitleBar
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import org.json.JSONObject
import unnamed.LoginTracker.INSTANCE as OneKeyTracker

/**
 * The activity supplies colors, strings and the navigation context, and authHelper is the one SDK
 * instance that startOneKeyLogin, the click listener and the inner delegate all act on.
 */
class OneKeyLoginPage(private val activity: Activity, private val authHelper: PhoneNumberAuthHelper) :
  LoginUiBase() {

  /**
   * Shared horizontal inset for the number field, the login button and the privacy text, so all
   * three line up on the same left edge.
   */
  private var margin = 24

  /**
   * Configures the page but does not show it; the listener and layout are registered first and
   * setAuthUIConfig runs last.
   */
  override fun startOneKeyLogin(argument: OneKeyArgument, callback: LoginCallback) {
    val config = selectConfig(argument.oneKeyType)
    OneKeyLoginManager.onAuthStateUpdated(false)
    bindUiClickListener(argument, callback)
    // Clears any layouts registered by an earlier call so that repeated calls don't stack several
    // custom views on the page.
    authHelper.removeAuthRegisterXmlConfig()
    authHelper.removeAuthRegisterViewConfig()
    authHelper.addAuthRegisterXmlConfig(
      AuthRegisterXmlConfig.Builder()
        .setLayout(R.layout.login_authsdk_activity_regist, AuthPageViewDelegate(config, argument))
        .build()
    )
    // Only on API level 26 does the page take its orientation from the activity behind it; every
    // other level uses sensor portrait.
    val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      ActivityInfo.SCREEN_ORIENTATION_BEHIND
    } else {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
    // Vertical stack: the number sits at offset 172, the 44-high button spans 216 to 260, and the
    // privacy text starts at 308, 48 below the button.
    val authUIConfig = AuthUIConfig.Builder()
      .setLightColor(true)
      .setStatusBarColor(Color.WHITE)
      .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
      .setWebNavColor(Color.WHITE)
      .setNavHidden(true)
      .setNumberColor(ContextCompat.getColor(activity, R.color.numberColor))
      .setNumberSizeDp(22)
      .setNumberFieldOffsetX(margin)
      .setNumberLayoutGravity(Gravity.LEFT)
      .setNumFieldOffsetY(172)
      .setLogBtnText(config?.logBtnText)
      .setLogBtnTextColor(Color.WHITE)
      .setLogBtnTextSizeDp(16)
      .setLogBtnHeight(44)
      .setLogBtnMarginLeftAndRight(margin)
      .setLogBtnOffsetY(216)
      .setLogBtnBackgroundPath(OneKeyConfigProvider.getLogBtnBackgroundPath())
      .setSwitchAccHidden(true)
      .setVendorPrivacyPrefix("《")
      .setVendorPrivacySuffix("》")
      .setPrivacyState(false)
      .setCheckBoxHeight(config?.authStyle?.checkedImgSizeDp ?: 14)
      .setCheckBoxWidth(config?.authStyle?.checkedImgSizeDp ?: 14)
      .setPrivacyOffsetY(308)
      .setPrivacyTextSizeDp(12)
      .setPrivacyMargin(margin)
      .setProtocolGravity(Gravity.START)
      .setProtocolLayoutGravity(Gravity.START)
      .setCheckboxHidden(false)
      .setPrivacyBefore(config?.authStyle?.privacyBefore)
      .setAppPrivacyOne(
        config?.authStyle?.privacyOne?.title,
        config?.authStyle?.privacyOne?.targetKey
      )
      .setAppPrivacyTwo(
        config?.authStyle?.privacyTwo?.title,
        config?.authStyle?.privacyTwo?.targetKey
      )
      .setAppPrivacyThree(
        config?.authStyle?.privacyThree?.title,
        config?.authStyle?.privacyThree?.targetKey
      )
      .setPrivacyEnd(config?.authStyle?.privacyEnd)
      .setAppPrivacyColor(
        ContextCompat.getColor(activity, R.color.appPrivacyColor1),
        ContextCompat.getColor(activity, R.color.appPrivacyColor2)
      )
      .setUncheckedImgPath(config?.authStyle?.unCheckedImgPath)
      .setCheckedImgPath(config?.authStyle?.checkedImgPath)
      .setLogBtnToastHidden(true)
      .setSloganHidden(true)
      .setAuthPageActIn("right_in", "left_out")
      .setAuthPageActOut("left_in", "right_out")
      .setScreenOrientation(screenOrientation)
      .create()

    authHelper.setAuthUIConfig(authUIConfig)
  }

  private fun bindUiClickListener(argument: OneKeyArgument, callback: LoginCallback) {
    // Starts true and is captured by the listener, so its value carries over between events for as
    // long as this listener stays registered.
    var isChecked = true
    authHelper.setUIClickListener { code, _, jsonString ->

      try {
        // A malformed jsonString throws here, and the catch below silently drops the whole event.
        val jsonObj = JSONObject(jsonString)
        // UI event codes reported by the auth SDK
        when (code) {
          "700000" -> {
            OneKeyLoginManager.quitLoginPage()
          }
          "700001" -> { }
          "700002" -> {
            authHelper.hideLoginLoading()
            if (argument.oneKeyType == OneKeyType.ONEKEY_LOGIN) {
              OneKeyTracker.trackLogin()
            } else {
              OneKeyTracker.trackBind()
            }
            // A missing key counts as checked; a value that isn't a Boolean throws
            // ClassCastException, and the catch swallows it, so neither the toast nor showAuthPage
            // runs.
            isChecked = if (jsonObj.has("isChecked")) {
              jsonObj["isChecked"] as Boolean
            } else {
              true
            }
            // Unchecked shows a toast and stays on the page; checked tracks privacy consent and
            // then calls showAuthPage.
            if (!isChecked) {
              ToastUtils.show("请先同意服务协议")
            } else {
              if (argument.oneKeyType == OneKeyType.ONEKEY_LOGIN) {
                OneKeyTracker.trackLoginPrivacy()
              } else {
                OneKeyTracker.trackBindPrivacy()
              }
              OneKeyLoginManager.showAuthPage()
            }
          }
          "700003" -> {
            OneKeyLoginManager.TAG
            // Unlike the branch above, this branch requires the key; if it is absent, the
            // JSONObject lookup throws and the stored value stays unchanged.
            isChecked = jsonObj["isChecked"] as Boolean
          }
          "700004" -> { }
          else -> { }
        }
      } catch (exception: Exception) { }
    }
  }

  /**
   * The when is exhaustive over both enum values, and either provider may return null, which the
   * builder calls above handle.
   */
  private fun selectConfig(type: OneKeyType): OneKeyConfig? {
    return when (type) {
      OneKeyType.ONEKEY_LOGIN -> OneKeyConfigProvider.getLoginConfig()
      OneKeyType.ONEKEY_BIND -> OneKeyConfigProvider.getBindConfig()
    }
  }

  /**
   * Fills the SDK-inflated layout, so the view ids looked up below must exist in
   * login_authsdk_activity_regist.
   */
  inner class AuthPageViewDelegate(
    private val config: OneKeyConfig?,
    private val argument: OneKeyArgument
  ) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
      val logoText: AppCompatTextView = view.findViewById(R.id.title_text)
      logoText.text = config?.title

      val tvLoginDesc: AppCompatTextView = view.findViewById(R.id.subtitle_text)
      tvLoginDesc.text = config?.subtitle

      val glTitleBar: GLTitleBar = view.findViewById(R.id.titleBar)
      // Back closes the SDK page directly through authHelper and then records a back event for the
      // current flow.
      glTitleBar.setOnClickListener {
        authHelper.quitLoginPage()
        if (argument.oneKeyType == OneKeyType.ONEKEY_LOGIN) {
          OneKeyTracker.trackLoginBack()
        } else {
          OneKeyTracker.trackBindBack()
        }
      }

      val btnOneKey: AppCompatTextView = view.findViewById(R.id.switch_login_button)
      val isLogin = argument.oneKeyType == OneKeyType.ONEKEY_LOGIN
      if (isLogin) {
        btnOneKey.text = activity.getString(R.string.otherLogin)
        btnOneKey.setOnClickListener {
          NavigationRouter.open(activity, RouteTable.phoneLoginPath())
          OneKeyTracker.trackLoginSms()
        }
      } else {
        btnOneKey.text = activity.getString(R.string.bindMobile)
        btnOneKey.setOnClickListener {
          // The bind route gets argument.wxAuthBindMobileCert under the key "wechat_bind_mobile".
          NavigationRouter.open(activity, RouteTable.bindMobilePath(), bundleOf(
            "wechat_bind_mobile" to argument.wxAuthBindMobileCert))
          OneKeyTracker.trackBindSms()
        }
      }
      val ivClose: View = view.findViewById(R.id.close_button)

      // The login-only group is hidden in bind mode, and the close button gets its password-login
      // listener only in login mode.
      val onePayTextViewBtn: View = view.findViewById(R.id.login_only_group)
      onePayTextViewBtn.isVisible = isLogin
      if (isLogin) {
        ivClose.setOnClickListener {
          NavigationRouter.open(ivClose.context, RouteTable.pwdLoginPath())
          OneKeyTracker.trackLoginPwd()
        }
      }
    }
  }
}

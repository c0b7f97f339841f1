/*
 * Runs the set-password screen. The text field sends each edit to LoginSetPwdViewModel, and the
 * button checks the trimmed input on the device before asking the view model to set the password.
 * Results come back through LiveData observed in startObserve, which toggles password visibility,
 * enables the button and shows errors. When the error message is empty, it moves on according to
 * smsType. Back navigation, from either the title bar or the system, is tracked before the page
 * finishes.
 */
package com.zendador.mobile.login.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.zendador.mobile.login.databinding.LoginActivitySetPwdBinding
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import com.zendador.mobile.login.viewmodel.LoginSetPwdViewModel
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.NavigationRouter
import unnamed.PhoneUtils as RegexUtils
import unnamed.RouteTable
import unnamed.Tracker as StatTracker
import unnamed.StatusBarUtils
import unnamed.StringIds
import unnamed.ToastUtils

/**
 * The activity handles its own button clicks through onClick, which initView registers on the
 * submit button.
 */
class LoginSetPwdActivity : LoginBaseActivity<LoginActivitySetPwdBinding>(), View.OnClickListener {

    companion object {
        /**
         * Page name sent with both tracking events this screen fires.
         */
        const val PAGENAME = "SetPwdPage"
    }

    override fun initViewBinding() = LoginActivitySetPwdBinding.inflate(layoutInflater)

    val viewModel by viewModels<LoginSetPwdViewModel>()

    override fun initView() {
        viewBinding.titleBar.setOnClickListener {
            onBackPressed()
        }
        viewBinding.button.setOnClickListener(this)

        viewBinding.clearEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null text is sent as an empty string, so the view model never receives null
                // here.
                viewModel.onPasswordChanged(s?.toString() ?: "")
            }
        })
    }

    override fun initData() {

    }

    override fun onBackPressed() {
        StatTracker.track("SetPwdBack", PAGENAME)
        finish()
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Only the submit button is handled; clicks on other views are tracked and otherwise
        // ignored.
        if (v.id == viewBinding.button.id) {
            // Both checks run on the trimmed text. Each failure shows its message in textView and
            // returns before any request is made.
            if (TextUtils.isEmpty(viewBinding.clearEditText.text.toString().trim())) {
                viewBinding.textView.visibility = View.VISIBLE
                viewBinding.textView.text = getString(StringIds.passwordEmpty)
                return
            } else if (!RegexUtils.matches(
                    "^(?!^[0-9]+$)(?!^[A-z]+$)(?!^[^A-z0-9]+$)(?!.*\\s)(?!^[\\u4e00-\\u9fa5]+$)^.{8,20}$",
                    viewBinding.clearEditText.text.toString().trim()
                )
            ) {
                // Reached when the trimmed text fails the pattern. It needs 8 to 20 characters and
                // no whitespace, and it may not consist only of digits, only of characters in the
                // A-z range, only of characters outside A-z and 0-9, or only of CJK ideographs.
                // For example, "abcd1234" passes and "12345678" fails.
                viewBinding.textView.visibility = View.VISIBLE
                viewBinding.textView.text = getString(StringIds.passwordInvalid)
                return
            }

            // The request is tracked right after it starts; its outcome arrives later through
            // errorMessage.
            viewModel.onSetPasswordClick(viewBinding.clearEditText.text.toString())
            StatTracker.track("SetPwdApi", PAGENAME)
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    override fun startObserve() {
        viewModel.passwordShowLive.observe(this) { visible ->
            if (visible) {
                viewBinding.clearEditText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.clearEditText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // After each visibility switch, the cursor is placed at the length of the trimmed
            // text.
            viewBinding.clearEditText
                .setSelection(viewBinding.clearEditText.text.toString().trim().length)
        }
        // A null or empty message means success and triggers navigation; any other text is shown
        // in textView.
        viewModel.errorMessage.observe(this) { message ->
            if (message.isNullOrEmpty()) {
                navigateAfterSetPwd()
            } else {
                viewBinding.textView.visibility = View.VISIBLE
                viewBinding.textView.text = message
                if (message == null) {
                    viewBinding.textView.visibility = View.GONE
                }
            }
        }
        // Null values leave the button's enabled state unchanged.
        viewModel.setPwdBtnLive.observe(this) { enabled ->
            enabled?.let { viewBinding.button.isEnabled = it }
        }
    }

    fun navigateAfterSetPwd() {
        // smsType 1 opens the reset-success route. Types 2 and 3 show a toast and finish login
        // with the SMS_LOGIN or WEXIN_LOGIN channel respectively. Any other value does nothing.
        when (viewModel.smsType) {
            1 -> {
                NavigationRouter.navigate(
                    this,
                    RouteTable.resetSuccessPath()
                )
            }

            2, 3 -> {
                ToastUtils.show(getString(StringIds.setPwdSuccess))
                loginSuccessNav(if (viewModel.smsType == 2) LoginBaseActivity.SMS_LOGIN else LoginBaseActivity.WEXIN_LOGIN)
            }

            else -> Unit
        }
    }
}

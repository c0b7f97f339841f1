/*
 * Shows the screen that follows a successful password reset, where tapping the title bar only
 * closes the screen and tapping the button hands a LoginEvent built from 3 and true, plus this
 * activity, to LoginManager2. The observe and data hooks are left empty.
 */
package com.zendador.mobile.login.ui

import com.zendador.mobile.login.databinding.LoginActivityResetSuccessSmsBinding
import com.zendador.mobile.login.ui.base.LoginBaseActivity
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.StatusBarUtils

internal class LoginResetSuccessActivity :
    LoginBaseActivity<LoginActivityResetSuccessSmsBinding>() {

    override fun startObserve() {

    }

    override fun initView() {
        viewBinding.apply {
            titleBar.setOnClickListener { finish() }
        }
        bindConfirmClick()
    }

    fun bindConfirmClick() {
        viewBinding.button.setOnClickListener {
            // Passing the activity along lets LoginManager2 act on this screen's context when it
            // handles the event.
            LoginManager2.dispatchEvent(LoginEvent(3, true), this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, true, true)
    }

    override fun initData() {

    }

    override fun initViewBinding(): LoginActivityResetSuccessSmsBinding {
        return LoginActivityResetSuccessSmsBinding.inflate(layoutInflater)
    }

}

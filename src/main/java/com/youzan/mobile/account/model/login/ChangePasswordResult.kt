/*
 * Change-password response that adds nothing to BaseAccountResult's code and msg.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep

@Keep
class ChangePasswordResult:BaseAccountResult()

package com.youzan.mobile.account.model

import androidx.annotation.Keep

@Keep
class AccountModel(val username: String? = null, val phoneNumber: String? = null,
                   val countryCode: String? = null)

package com.youzan.mobile.account.model;

import androidx.annotation.Keep;

/**
 * The signed-in account's information from the gateway; the app reads none of its fields.
 */
@Keep
public class AccountInfoModel {
}

package com.youzan.mobile.account.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that says where an account action comes from; it is sent as the request's
 * source/fromSource field.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AccountSource {
}

/*
 * Data of the SSO service's session refresh answer, with sessionId read from the session_id key.
 */
package com.youzan.mobile.account.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A refreshed session id from the SSO service; empty when the old one stays valid.
 */
@Keep
public class SessionModel {
    @SerializedName("session_id")
    public String sessionId;
}

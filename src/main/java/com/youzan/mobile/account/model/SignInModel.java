/*
 * Data of the SSO sign-in and token refresh answers, filled by Gson from the snake_case keys;
 * @Keep stops shrinking from removing the fields that Gson fills by reflection.
 */
package com.youzan.mobile.account.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token of a sign-in, with the session id; expiresIn is in seconds.
 */
@Keep
public class SignInModel {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("scope")
    public String scope;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("token_type")
    public String tokenType;
}

/*
 * TokenManager takes data as the token, or errMessage as the error text.
 */
package com.youzan.mobile.token.model;

/**
 * Envelope of the SSO service: data on success, errMessage otherwise.
 */
public class SsoResponse<T> {

    public T data;

    public String errMessage;
}

/*
 * Holds a business response with its status code, message and typed data payload.
 */
package com.youzan.apub.updatelib.http;

import androidx.annotation.Keep;

@Keep
public class BizResponse<T> {
    public int code;
    public String message;
    public T data;

    public BizResponse(T data) {
        this.data = data;
    }
}

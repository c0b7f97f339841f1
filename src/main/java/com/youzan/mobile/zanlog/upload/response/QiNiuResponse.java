/*
 * Read-only holder: code, msg and data have getters only, and nothing in the class sets them.
 */
package com.youzan.mobile.zanlog.upload.response;

/**
 * Envelope of the upload service: code 0 is success, with the payload in data.
 */
public class QiNiuResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

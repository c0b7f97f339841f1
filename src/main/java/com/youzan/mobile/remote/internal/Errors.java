/*
 * Holds the shared user-facing error texts and formats an ErrorResponseException as its message
 * followed by its code in parentheses.
 */
package com.youzan.mobile.remote.internal;

import androidx.annotation.NonNull;

import com.youzan.mobile.remote.response.ErrorResponseException;

import java.util.Locale;

/**
 * 异常相关
 */
public class Errors {
    public static final String ERROR_MESSAGE_FORMAT = "%s(%d)";
    /**
     * 网络错误与HTTP错误统一使用的提示信息，不体现具体信息
     */
    public static String NETWORK_ERROR_EXCEPTION_TEXT = "网络异常，请重新尝试";
    public static String TIMEOUT_EXCEPTION_TEXT = "网络连接超时";

    /**
     * E.g. message "fail" and code 10 give "fail(10)"; the locale is fixed so output does not vary
     * with the device locale.
     */
    public static String detailsOf(@NonNull ErrorResponseException exception) {
        return String.format(
            Locale.CHINA,
            ERROR_MESSAGE_FORMAT,
            exception.getMessage(),
            exception.code
        );
    }
}

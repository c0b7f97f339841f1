package com.huawei.hms.common;

/**
 * Stand-in (see com.huawei.hms.aaid.HmsInstanceId): a failed HMS call.
 */
public class ApiException extends Exception {
    /**
     * Takes only a message; the HMS class is built from a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}

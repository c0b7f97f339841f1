package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for Huawei's HMS push kit, which no registry serves. There is no HMS Core here: asking for a token fails, so the push library's Huawei connection falls back.
 */
public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }

    /**
     * Deleting a token fails the same way.
     */
    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }
}

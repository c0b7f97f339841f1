/*
 * Reads only the code, msg and token keys: null or malformed JSON gives null, and a missing key
 * leaves its field null.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONObject;

/**
 * Stand-in (see PhoneNumberAuthHelper): a result of the SDK as JSON (code, msg, token).
 */
public class TokenRet {
    /** The stand-in's only result: no carrier gateway to ask. */
    public static final String UNAVAILABLE_CODE = "unavailable";

    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (Exception e) {
            return null;
        }
    }

    public static String unavailableJson() {
        return "{\"code\":\"" + UNAVAILABLE_CODE + "\",\"msg\":\"carrier one-key login is not available\"}";
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Builds signed request parameters: commonParams fills fixed fields plus the app id, method name
 * and a timestamp, buildParams merges the caller's fields and appends an MD5 signature, and the
 * join and encode helpers turn a map into a query string. Credentials are kept in static fields
 * shared by all callers, so setCredentials must run before commonParams or sign read them. The
 * sign entry is put after hashing, so the signature covers only the common and caller fields.
 */
package com.youzan.apub.updatelib.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Api请求签名类
 *
 */
public class ApiSigner {
    public static String appId;
    public static String appSecret;

    /**
     * 生成常用参数
     *
     * @param params 其他参数
     */
    public static HashMap<String, Object> buildParams(String apiMethod, HashMap<String, Object> params) throws Exception {
        // Common fields come first so a caller key that repeats one of them, such as method, is
        // rejected rather than silently overwriting it.
        HashMap<String, Object> result = commonParams(apiMethod);

        if (params != null) {
            for (String key : params.keySet()) {
                if (result.containsKey(key)) {
                    throw new Exception("参数名冲突");
                }
                result.put(key, params.get(key));
            }
        }

        // Hashes the merged map before adding sign, so the sign value is not part of its own
        // input.
        String sign = sign(result);
        result.put("sign", sign);

        return result;
    }

    /**
     * 连接参数
     */
    public static String joinParams(HashMap<String, Object> params) {
        String paramStr = "";
        Object[] keys = params.keySet().toArray();
        // Order follows HashMap iteration, which is unspecified, and values are not escaped; for
        // {a=1, b=2} the result may be a=1&b=2 or b=2&a=1, and an empty map gives an empty string.
        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            if (i == 0) {
                paramStr += key + "=" + params.get(key);
            } else {
                paramStr += "&" + key + "=" + params.get(key);
            }
        }
        return paramStr;
    }

    /**
     * 生成常用参数
     */
    public static HashMap<String, Object> commonParams(String apiMethod) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A fixed time zone makes the timestamp the same regardless of the device's own zone
        // setting.
        sf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        params.put("app_id", appId);
        params.put("method", apiMethod);
        params.put("timestamp", sf.format(new Date()));
        params.put("format", "json");
        params.put("sign_method", "md5");
        params.put("v", "1.0");

        return params;
    }

    public static String buildEncodedQuery(String apiMethod, HashMap<String, Object> otherParams) {
        String url = "";
        try {
            HashMap<String, Object> params = buildParams(apiMethod, otherParams);
            String p = joinParams(params);
            // Encodes the whole joined string, then restores the separators; for a=x y&b=1
            // encoding gives a%3Dx+y%26b%3D1 and the replacements give back a=x+y&b=1. Any
            // exception, including a key conflict, yields an empty string.
            p = URLEncoder.encode(p, "UTF-8");
            p = p.replace("%3A", ":");
            p = p.replace("%2F", "/");
            p = p.replace("%26", "&");
            p = p.replace("%3D", "=");
            p = p.replace("%3F", "?");
            url = p;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String md5(String md5) {
        String result = "";
        try {
            byte[] bytes = md5.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            bytes = md.digest();
            StringBuffer sb = new StringBuffer();
            String temp = null;
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // leading zeros survive; byte 0x0A gives 266, hex 10a, then 0a, and byte 0xFF
                // gives 1ff, then ff.
                temp = Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
                sb.append(temp);
            }
            result = sb.toString();
            result = result.toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return result;
    }

    /**
     * Same encoding as buildEncodedQuery but without adding common fields or a signature, for maps
     * that are already complete.
     */
    public static String encodeParams(HashMap<String, Object> params) {
        String url = "";
        try {
            String p = joinParams(params);
            p = URLEncoder.encode(p, "UTF-8");
            p = p.replace("%3A", ":");
            p = p.replace("%2F", "/");
            p = p.replace("%26", "&");
            p = p.replace("%3D", "=");
            p = p.replace("%3F", "?");
            url = p;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static void setCredentials(String appId, String appSecret) {
        ApiSigner.appId = appId;
        ApiSigner.appSecret = appSecret;
    }

    public static String sign(HashMap<String, Object> params) {
        String sign = "";
        String p = "";
        Object[] keys = params.keySet().toArray();
        List<String> keysNew = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            keysNew.add((String) keys[i]);
        }
        // Sorting makes the signature independent of HashMap order; for {v=1, app_id=7} the string
        // is app_id7v1.
        Collections.sort(keysNew);
        for (String key : keysNew) {
            p += key + params.get(key);
        }
        // The secret wraps the concatenated pairs on both sides; with secret S and pairs app_id7v1
        // the hashed input is Sapp_id7v1S.
        p = appSecret + p + appSecret;
        sign = p;
        sign = md5(sign);
        return sign;
    }
}

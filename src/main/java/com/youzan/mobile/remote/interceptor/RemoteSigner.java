/*
 * Signs outgoing requests with an MD5 digest over all their parameters. sign(Request) pulls the
 * parameters out of a POST form body or a GET query, getParamsWithDigest adds app id, method,
 * synced timestamp, format, sign method and version, and the private sign hashes the sorted pairs
 * wrapped in the client secret. The result is rebuilt into a new form body or query; requests of
 * other shapes pass through untouched.
 */
package com.youzan.mobile.remote.interceptor;

import android.text.TextUtils;

import com.youzan.mobile.remote.internal.TimeSyncer;
import com.youzan.mobile.security.ZanSecurity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 通用接口签名算法
 */
public class RemoteSigner {

    public static final String SEC_KEY_CLIENT_ID = "YZ_APP_ID";
    public static final String SEC_KEY_CLIENT_SECRET = "YZ_APP_SECRET";

    /**
     * Writes the fixed fields into the caller's map p as well as into the returned copy, so p is
     * changed by the call. The sign entry is computed before it is added, so it never takes part
     * in its own digest.
     */
    public static HashMap<String, String> getParamsWithDigest(String method, Map<String, String> p) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; the timestamp is
        // Shanghai time taken from TimeSyncer's corrected clock, not the raw device clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        HashMap<String, String> params = new HashMap<>();
        p.put("app_id", ZanSecurity.getSecString(SEC_KEY_CLIENT_ID));
        // When method is empty no method entry is written, and any value p already held under that
        // key stays.
        if (!TextUtils.isEmpty(method)) {
            p.put("method", method);
        }
        p.put("timestamp", dateFormat.format(new Date(TimeSyncer.getNowTime())));
        p.put("format", "json");
        p.put("sign_method", "md5");
        p.put("v", "1.0");
        params.putAll(p);
        params.put("sign", sign(params));
        return params;
    }

    private static String hash(String text) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();
            StringBuilder hash = new StringBuilder();
            for (byte b : bytes) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // keeping a leading zero: byte 0x0A gives 266, "10a", then "0a".
                hash.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            result = hash.toString().toLowerCase();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /* Returns a copy of the request with a signed form body (POST) or signed query (GET) */
    public static Request sign(Request oldRequest) {
        RequestBody body = oldRequest.body();
        String method = oldRequest.method();
        HttpUrl url = oldRequest.url();
        Request newRequest = oldRequest;
        // Only form-encoded POST bodies are signed; other POST bodies and methods other than GET
        // get back the original request object.
        if (method.equals("POST") && body != null && body instanceof FormBody) {
            // The URL path is passed as method, so it becomes the method parameter inside the
            // signed body.
            FormBody formBody = signFormBody(url.uri().getPath(), (FormBody) body);
            newRequest = oldRequest.newBuilder().post(formBody).build();
        } else if (method.equals("GET")) {
            url = signQuery(url);
            newRequest = oldRequest.newBuilder().url(url).build();
        }
        return newRequest;
    }

    private static FormBody signFormBody(String method, FormBody body) {
        Map<String, String> params = new HashMap<>();
        // Repeated field names collapse into one entry with the last value winning, and the
        // rebuilt body follows HashMap order rather than the original order.
        for (int i = 0, size = body.size(); i < size; i++) {
            params.put(body.name(i), body.value(i));
        }
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> signedMap = getParamsWithDigest(method, params);
        for (Map.Entry<String, String> entry : signedMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static HttpUrl signQuery(HttpUrl url) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0, size = url.querySize(); i < size; i++) {
            params.put(url.queryParameterName(i), url.queryParameterValue(i));
        }
        Map<String, String> signedMap = getParamsWithDigest(url.uri().getPath(), params);
        // query(null) clears the old query first, so each parameter appears once, taken from the
        // signed map.
        HttpUrl.Builder builder = url.newBuilder().query(null);
        for (Map.Entry<String, String> entry : signedMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static String sign(HashMap<String, String> params) {
        final String secret = ZanSecurity.getSecString(SEC_KEY_CLIENT_SECRET);
        Set<String> paramNames = params.keySet();
        List<String> paramNameList = new ArrayList<>();
        paramNameList.addAll(paramNames);
        // Keys are sorted so the digest does not depend on map order; e.g. params {b=2, a=1} with
        // secret S hash the string "Sa1b2S".
        Collections.sort(paramNameList);
        StringBuilder paramNameValue = new StringBuilder(secret);
        for (String paramName : paramNameList) {
            paramNameValue.append(paramName).append(params.get(paramName));
        }
        paramNameValue.append(secret);
        return hash(paramNameValue.toString());
    }
}

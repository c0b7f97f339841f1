/*
 * Parses a whole response into a JSON tree and sorts it into a gateway error, a failed backend
 * result, a successful result wrapping data, or plain JSON. Errors become exceptions; everything
 * else is decoded with the caller's type adapter.
 */
package com.youzan.mobile.remote.bifrost;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.youzan.mobile.remote.exception.BifrostGatewayException;

import java.io.IOException;

public class BifrostErrorPreProcessor {
    private static final String ERROR_KEY = "gw_err_resp";
    private static final String ERROR_CODE_KEY = "err_code";
    private static final String ERROR_MESSAGE_KEY = "err_msg";
    private static final String BASE_RESULT_KEY_DATA = "data";
    private static final String BASE_RESULT_KEY_SUCCESS = "success";
    private static final String BASE_RESULT_KEY_CODE = "code";
    private static final String BASE_RESULT_KEY_MESSAGE = "message";
    private static final String BASE_RESULT_KEY_ERROR_DATA = "error_data";

    /**
     * 加入 BifrostError 处理的解析器.
     *
     * <p>gw_err_resp 转为 BifrostGatewayException, success 为 false 时转为 BifrostBackendException.
     */
    public static <T> T read(JsonReader jsonReader, TypeAdapter<T> originalReadAdapter) throws IOException {
        // The whole stream is read into memory first because the decision needs to inspect keys
        // before decoding.
        JsonElement element = Streams.parse(jsonReader);
        boolean hasErrorOrResult = false;
        try {
            //不是 JsonObject 时会直接报IllegalStateException，这样其实就不是Error，直接走后面的解析就好了。
            JsonObject jsonObject = element.getAsJsonObject();
            // Arrays, primitives and objects lacking both keys skip every check below; for [1,2]
            // getAsJsonObject throws, the flag stays false and the whole tree is decoded.
            if (jsonObject.has(ERROR_KEY) || jsonObject.has(BASE_RESULT_KEY_SUCCESS)) {
                hasErrorOrResult = true;
            }
        }catch (Exception e){
            // ignore.
        }
        if (!hasErrorOrResult) {
            return originalReadAdapter.fromJsonTree(element);
        }
        try {
            // The gateway error is checked before success, so an object holding both keys throws
            // the gateway exception.
            JsonElement errorObj = element.getAsJsonObject().get(ERROR_KEY);
            if (errorObj != null) {
                // A JSON null or array under gw_err_resp passes the null check but makes
                // getAsJsonObject throw IllegalStateException, which sends the body to ordinary
                // decoding.
                String innerErrorMessage = errorObj.getAsJsonObject().get(ERROR_MESSAGE_KEY).getAsString();
                int innerErrorCode = errorObj.getAsJsonObject().get(ERROR_CODE_KEY).getAsInt();
                throw new BifrostGatewayException(innerErrorCode, innerErrorMessage);
            }
        } catch (IllegalStateException e) {
            //结构不符合时会直接报IllegalStateException，这样其实就不是Error，直接走后面的解析就好了。
            return originalReadAdapter.fromJsonTree(element);
        }

        final JsonObject elementJsonObject = element.getAsJsonObject();
        if (elementJsonObject.has(BASE_RESULT_KEY_SUCCESS)) {
            if (!elementJsonObject.get(BASE_RESULT_KEY_SUCCESS).getAsBoolean()) {
                // A missing code or message falls back to -1 or a fixed default text; for
                // {"success":false,"code":40001} the exception has code 40001 and that default
                // message.
                int errorCode = elementJsonObject.has(BASE_RESULT_KEY_CODE) ? elementJsonObject.get(BASE_RESULT_KEY_CODE).getAsInt() : -1;
                String errorMessage = elementJsonObject.has(BASE_RESULT_KEY_MESSAGE) ? elementJsonObject.get(BASE_RESULT_KEY_MESSAGE).getAsString() : "服务请求失败";
                BifrostBackendException bifrostBackendException = new BifrostBackendException(errorCode, errorMessage);
                if (elementJsonObject.has(BASE_RESULT_KEY_ERROR_DATA)) {
                    bifrostBackendException.setErrorData(elementJsonObject.get(BASE_RESULT_KEY_ERROR_DATA));
                }
                throw bifrostBackendException;
            } else {
                // On success the data value is unwrapped: {"success":true,"data":{"id":1}} is
                // decoded as {"id":1}; success without data decodes the whole object at the end.
                if (elementJsonObject.has(BASE_RESULT_KEY_DATA)) {
                    return originalReadAdapter.fromJsonTree(elementJsonObject.get(BASE_RESULT_KEY_DATA));
                }
            }

        }
        return originalReadAdapter.fromJsonTree(element);
    }

}

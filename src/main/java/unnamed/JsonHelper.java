/*
 * Wraps one shared Gson in helpers that convert JSON to objects and objects to JSON without
 * letting failures escape. Each failure is logged through AnalyticsLog. A failed parse returns
 * null, and a failed serialization returns an empty string.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public final class JsonHelper {
    public static final JsonHelper instance = new JsonHelper();
    /**
     * Field names are used as declared, and dates are read and written with the pattern below. The
     * instance is built once and reused by every helper.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create();

    /**
     * 解析 JsonElement 为对象
     * @param jsonElement 要解析的 json 对象
     * @param type 目标类型
     * @return 解析后的对象，失败时返回 null
     */
    public final <T> T fromJsonElement(JsonElement jsonElement, Class<T> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null element returns null before Gson is called and without logging.
        if (jsonElement == null) {
            return null;
        }

        try {
            return gson.fromJson(jsonElement, type);
        } catch (Throwable e) {
            AnalyticsLog.error("from json failed", e);
            return null;
        }
    }

    /**
     * 解析 Json 字符串为对象
     * @param jsonStr 要解析的 json 字符串
     * @param type 目标类型
     * @return 解析后的对象，失败时返回 null
     */
    public final <T> T fromJsonString(String jsonStr, Class<T> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Both null and "" return null without logging. A blank string such as " " is still passed
        // to Gson.
        boolean isEmpty = jsonStr == null || jsonStr.length() == 0;
        if (isEmpty) {
            return null;
        }

        try {
            return gson.fromJson(jsonStr, type);
        } catch (Throwable e) {
            AnalyticsLog.error("from json failed", e);
            return null;
        }
    }

    /**
     * 将对象序列化为 Json 字符串
     * @param value 要序列化的对象
     * @return 序列化后的字符串
     */
    public final String toJsonString(Object value) {
        String json = "";

        String result;
        try {
            String converted = gson.toJson(value);
            // If toJson returns null, the result becomes "" so callers always get a non-null
            // string.
            json = converted != null ? converted : "";
        } catch (Exception e) {
            AnalyticsLog.error("toJson failed", (Throwable)e);
            result = "";
            return result;
        }

        result = json;
        return result;
    }
}

/*
 * Wraps Gson for JSON text: parseTree walks a parsed tree into a JsonValue of nested maps, lists,
 * booleans, Numbers and strings, while parseObject, parseList and toJson share one Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON text to objects: a JSON object becomes a {@link JsonValue} (nested objects too, so their
 * text form is JSON again), any other class is bound by Gson.
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    /** The JSON object in json as a JsonValue; null for empty text or a JSON null. */
    public static JsonValue parseTree(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        JsonElement element = com.google.gson.JsonParser.parseString(json);
        if (element.isJsonNull()) {
            return null;
        }
        // getAsJsonObject throws for a top-level array or primitive, so only object text parses
        // here.
        return (JsonValue) toValue(element.getAsJsonObject());
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String json, Class<T> clazz) {
        // This is true for JsonValue and its supertypes such as Map or Object, so a request for
        // any of those gets the tree form instead of Gson binding.
        if (clazz.isAssignableFrom(JsonValue.class)) {
            return (T) parseTree(json);
        }
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // The text must be a JSON array; each element is bound separately, so a null element
        // becomes a null entry.
        for (JsonElement item : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(item, clazz));
        }
        return list;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    private static Object toValue(JsonElement element) {
        // A JSON null member stays in the JsonValue as a key mapped to null.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonValue value = new JsonValue();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                value.put(entry.getKey(), toValue(entry.getValue()));
            }
            return value;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Numbers are returned as the Number Gson holds, not converted to Integer or Double
            // here.
            return primitive.getAsNumber();
        }
        return primitive.getAsString();
    }
}

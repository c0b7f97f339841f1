package unnamed;

import com.google.gson.Gson;

/**
 * Stand-in for the weex module host's data value (not served): a value of an event's data and its
 * JSON text (Gson).
 */
public class WeexData {

    private static final Gson GSON = new Gson();

    private final Object value;

    public WeexData(Object value) {
        this.value = value;
    }

    /** The JSON text of a value, as weex data. */
    public static String of(Object value) {
        return GSON.toJson(value);
    }

    public String json() {
        return value instanceof String ? (String) value : GSON.toJson(value);
    }
}

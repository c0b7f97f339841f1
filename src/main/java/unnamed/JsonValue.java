/*
 * A LinkedHashMap that keeps member order and renders itself as JSON text, from toString as well.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object as a map of its members (the weex module arguments, the config responses), in
 * insertion order, with typed reads and its JSON text.
 */
public class JsonValue extends LinkedHashMap<String, Object> {

    public JsonValue() {
        super();
    }

    public JsonValue(Map<String, ?> map) {
        super();
        if (map != null) {
            putAll(map);
        }
    }

    /** The member as text: a string as it is, anything else by its JSON text; null if absent. */
    public String getString(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        // Nested maps and lists come out as JSON text; each call builds a new Gson.
        return new Gson().toJson(value);
    }

    /** The members themselves (this map). */
    public Map<String, Object> getInnerMap() {
        // Returns this map itself, not a copy, so changes made through it change the value.
        return this;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        // Because toString gives JSON, string concatenation and logging show the JSON text.
        return toJson();
    }
}

/*
 * Presents a string-keyed map, together with a Context, as RemoteCall.Arguments. Each typed getter
 * looks up the raw value by key and passes it, with the caller's default, to the matching
 * ArgumentValues converter. getObject returns the raw value with no conversion.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;

public final class MapArguments implements RemoteCall.Arguments {
    public final Context context;
    public final Map<String, Object> map;

    public MapArguments(Context context, Map<String, ? extends Object> map) {
        this.context = context;
        // The unchecked cast keeps the caller's map instance rather than copying it, so later
        // changes to that map show up in every getter and in toString.
        this.map = (Map<String, Object>) map;
    }

    public final Map<String, Object> getMap() {
        return map;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "MapArgs:" + map;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return ArgumentValues.toBoolean(map.get(key), defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return ArgumentValues.toDouble(map.get(key), defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return ArgumentValues.toFloat(map.get(key), defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return ArgumentValues.toInt(map.get(key), defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return ArgumentValues.toLong(map.get(key), defaultValue);
    }

    @Override
    public Object getObject(String key) {
        // Gives no default, and returns null both for an absent key and for a key mapped to null.
        return map.get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return ArgumentValues.toStringOrNull(map.get(key), defaultValue);
    }
}

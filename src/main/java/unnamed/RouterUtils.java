/*
 * Converts Maps into Bundles and Intents, converts Bundles back into Maps, and merges map entries
 * into a URL's query string. toIntent wraps the result of toBundle. toMap walks a Bundle and turns
 * nested Bundles into nested Maps. appendParams parses the existing query into a map, merges in
 * the new entries, then rebuilds the query from that map. Values that are not simple types are
 * written as JSON with the shared Gson.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendador.log.Luke;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterUtils {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static final Gson getGson() {
        return GSON;
    }

    /**
     * Null values are skipped, so their keys are absent from the Bundle. Branch order matters:
     * String comes before CharSequence so strings go through putString, and Binder comes before
     * Parcelable.
     */
    public static final Bundle toBundle(Map<String, ? extends Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Character) {
                    bundle.putChar(key, ((Character) value).charValue());
                } else if (value instanceof Byte) {
                    bundle.putByte(key, ((Number) value).byteValue());
                } else if (value instanceof Short) {
                    bundle.putShort(key, ((Number) value).shortValue());
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof CharSequence) {
                    bundle.putCharSequence(key, (CharSequence) value);
                } else if (value instanceof boolean[]) {
                    bundle.putBooleanArray(key, (boolean[]) value);
                } else if (value instanceof char[]) {
                    bundle.putCharArray(key, (char[]) value);
                } else if (value instanceof byte[]) {
                    bundle.putByteArray(key, (byte[]) value);
                } else if (value instanceof short[]) {
                    bundle.putShortArray(key, (short[]) value);
                } else if (value instanceof int[]) {
                    bundle.putIntArray(key, (int[]) value);
                } else if (value instanceof long[]) {
                    bundle.putLongArray(key, (long[]) value);
                } else if (value instanceof double[]) {
                    bundle.putDoubleArray(key, (double[]) value);
                } else if (value instanceof Binder) {
                    bundle.putBinder(key, (IBinder) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof ArrayList) {
                    bundle.putSerializable(key, (Serializable) value);
                } else if (value instanceof HashMap) {
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    // An unsupported value is logged and left out, and the remaining entries are
                    // still converted.
                    Luke.INSTANCE.error("TryCatch", "map.toBundle(), unsupported type: " + String.valueOf(value.getClass()));
                }
            }
        }
        return bundle;
    }

    public static final Intent toIntent(Map<String, ? extends Object> map) {
        Intent intent = new Intent();
        intent.putExtras(toBundle(map));
        return intent;
    }

    /**
     * Nested Bundles are converted recursively. Every other value, arrays and Parcelables
     * included, goes into the map as the Bundle returned it.
     */
    public static final Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> hashMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                hashMap.put(key, toMap((Bundle) value));
            } else {
                hashMap.put(key, bundle.get(key));
            }
        }
        return hashMap;
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of mask means the caller omitted overwrite, so it
     * becomes true. For example, mask 2 gives overwrite=true, while mask 0 keeps the value the
     * caller passed.
     */
    public static String appendParams$default(String url, Map map, boolean overwrite, int mask, Object marker) {
        if ((mask & 2) != 0) {
            overwrite = true;
        }
        return appendParams(url, map, overwrite);
    }

    /**
     * Merges the given params into the query of the url; a key that is already present
     * is only replaced when overwrite is set. Non-primitive values are written as JSON.
     */
    public static final String appendParams(String url, Map<String, ? extends Object> map, boolean overwrite) {
        // A null or empty map returns the url unchanged, without parsing it.
        if (map == null || map.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return url;
        }
        // Because params is a HashMap, the rebuilt query's parameter order may differ from the
        // original url's order.
        HashMap params = new HashMap();
        // getQueryParameter returns the first value of a name, so repeated names such as x=1&x=2
        // collapse to x=1.
        Iterable<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames != null) {
            for (String name : queryParameterNames) {
                String queryParameter = uri.getQueryParameter(name);
                // A parameter with no value is kept as an empty string.
                if (queryParameter == null) {
                    queryParameter = "";
                }
                params.put(name, queryParameter);
            }
        }
        // The original query is dropped here and rebuilt only from params. The rest of the url,
        // such as its path, comes through buildUpon unchanged.
        Uri.Builder clearQuery = uri.buildUpon().clearQuery();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            // New keys are always added, and existing keys are replaced only when overwrite is
            // set. Example: url a?x=1 with map {x:2, y:3} and overwrite false keeps x=1, logs a
            // warning for x, and adds y=3.
            if (!params.containsKey(key) || overwrite) {
                Object value = entry.getValue();
                // A null value adds nothing and removes nothing, so an existing key keeps its old
                // value even when overwrite is set.
                if (value != null) {
                    if (value instanceof String) {
                        params.put(key, value);
                    } else if (value instanceof Boolean ? true : value instanceof Number ? true : value instanceof Character ? true : value instanceof CharSequence) {
                        params.put(key, value.toString());
                    } else {
                        // Any other value is written as JSON, so a list of 1 and 2 becomes [1,2].
                        // If Gson throws, the key keeps its previous state and only a warning is
                        // logged.
                        try {
                            Gson gson = GSON;
                            String json = gson.toJson(value);
                            if (json == null) {
                                json = "";
                            }
                            params.put(key, json);
                        } catch (Exception e) {
                            Luke luke = Luke.INSTANCE;
                            StringBuilder sb = new StringBuilder();
                            sb.append("String.tryAppendParams, unsupported type: ");
                            sb.append(value.getClass());
                            luke.warn("TryCatch", sb.toString());
                        }
                    }
                }
            } else {
                Luke luke2 = Luke.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("tryAppendParams, but key ");
                sb2.append(key);
                sb2.append(" with value ");
                sb2.append(params.get(key));
                sb2.append(" already exists");
                luke2.warn("StringExt", sb2.toString());
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) params.entrySet()) {
            // appendQueryParameter percent-encodes each name and value while building the new
            // query.
            clearQuery.appendQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
        }
        String result = clearQuery.build().toString();
        return result;
    }
}

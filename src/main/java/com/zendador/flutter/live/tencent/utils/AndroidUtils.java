/*
 * Copies a Bundle into a new HashMap for the Flutter channel. Values go in unconverted, so nested
 * bundles or other Android types stay as they are, and a null bundle yields an empty map rather
 * than null.
 */
package com.zendador.flutter.live.tencent.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Android values in the forms the Flutter channel carries.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** The bundle's entries as a map (empty for no bundle), each value as the bundle holds it. */
    public static Map<String, Object> getMapByBundle(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }
}

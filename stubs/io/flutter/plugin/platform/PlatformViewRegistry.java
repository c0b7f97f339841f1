package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter embedding's PlatformViewRegistry (not served): the members the app calls. */
public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        // Only stored here, while Flutter builds views from them on request.
        factories.put(viewTypeId, factory);
        return true;
    }
}

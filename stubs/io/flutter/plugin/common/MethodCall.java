package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for the Flutter embedding's MethodCall (not served): the members the app calls. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument when the arguments are a map, else null. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // Non-map arguments give null; Flutter's reads JSONObjects and throws on other non-null
        // types.
        return null;
    }
}

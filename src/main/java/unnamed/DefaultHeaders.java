/*
 * Serves a fixed header map through HeadersProvider, and the Builder collects entries in its
 * public mutable map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Headers built once by a Builder.
 */
public final class DefaultHeaders implements HeadersProvider {
    public final Map<String, String> headers;

    public DefaultHeaders(Map<String, String> headers) {
        // Wraps rather than copies, so writes through getHeaders fail while changes to the passed
        // map stay visible.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        public final Map<String, String> headers = new HashMap<>();

        public DefaultHeaders build() {
            return new DefaultHeaders(headers);
        }
    }
}

/*
 * Supplies a map of header names to values. DEFAULT is computed once, when the interface is
 * initialized, as a DefaultHeaders built from a fresh Builder with no settings applied.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeadersProvider {
    HeadersProvider DEFAULT = createDefault();

    static HeadersProvider createDefault() {
        new HeadersProvider() {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.emptyMap();
            }
        };
        return new DefaultHeaders.Builder().build();
    }

    public Map<String, String> getHeaders();
}

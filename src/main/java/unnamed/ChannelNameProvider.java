/*
 * Resolves a channel name once per process. A non-empty cached value is returned at once;
 * otherwise the name comes from the application context's attributes, falling back to the fixed
 * default when none is found, and is kept in the shared volatile cache.
 */
package unnamed;

import android.content.Context;

public final class ChannelNameProvider {
    public static volatile String cachedName;
    public static final ChannelNameProvider INSTANCE;

    public final String getChannel(Context ctx) {
        String cached = cachedName;
        if (cached != null && cached.length() != 0) {
            return cached;
        }
        NamedAttributes attributes = AttributeProvider.getAttributes(ctx.getApplicationContext());
        String defaultName = "acmeshop";
        String name;
        if (attributes == null || (name = attributes.getName()) == null) {
            name = "acmeshop";
        }

        // An empty name is stored but not treated as a hit, so the next call looks it up again.
        cachedName = name;
        String result = cachedName;
        return result != null ? result : defaultName;
    }

    static {
        ChannelNameProvider provider = new ChannelNameProvider();
        INSTANCE = provider;
    }
}

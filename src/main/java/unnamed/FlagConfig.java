/*
 * A plain holder whose public fields are set directly and checked by nothing here, so the file
 * name, the URI, both or neither may be set. Each static accessor returns one field of the config
 * it is given, which must not be null.
 */
package unnamed;

import android.net.Uri;

/**
 * Where a PhenotypeFlag reads its value: a SharedPreferences file or a content provider, the key
 * prefixes for the Gservices and stored keys, and the read order.
 */
public final class FlagConfig {
    public String prefsFileName;
    public Uri contentProviderUri;
    public String prefix;
    public String fallbackPrefix;
    public boolean gservicesDisabled;
    public boolean contentProviderFirst;

    public static String prefsFileName(FlagConfig config) {
        return config.prefsFileName;
    }

    public static Uri contentProviderUri(FlagConfig config) {
        return config.contentProviderUri;
    }

    public static String prefix(FlagConfig config) {
        return config.prefix;
    }

    public static String fallbackPrefix(FlagConfig config) {
        return config.fallbackPrefix;
    }

    public static boolean gservicesDisabled(FlagConfig config) {
        return config.gservicesDisabled;
    }

    public static boolean contentProviderFirst(FlagConfig config) {
        return config.contentProviderFirst;
    }
}

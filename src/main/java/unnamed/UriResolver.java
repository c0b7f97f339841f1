/*
 * Turns a parameter string plus request details into a Uri. The companion's default parser ignores
 * every argument except the string. It returns Uri.parse of the string, or null when the string is
 * null.
 */
package unnamed;

import android.net.Uri;

public interface UriResolver {
    Uri parse(@androidx.annotation.Nullable String parameterString, int requestVersion, int imageType, boolean isForce, int position);

    public static final class Companion {
        public static final UriResolver DEFAULT_PARSER;
        public static final Companion INSTANCE = new Companion();

        public final UriResolver getDefaultParser() {
            return DEFAULT_PARSER;
        }

        static {
            DEFAULT_PARSER = new UriResolver() {

                @Override
                public Uri parse(@androidx.annotation.Nullable String parameterString, int requestVersion, int imageType, boolean isForce, int position) {
                    Uri parse = parameterString != null ? Uri.parse(parameterString) : null;
                    return parse;
                }
            };
        }
    }

    /**
     * As an interface field this is implicitly static and final, so
     * UriResolver.DEFAULT.getDefaultParser() reaches the shared parser.
     */
    Companion DEFAULT = Companion.INSTANCE;
}

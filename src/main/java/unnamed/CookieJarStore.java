package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import kotlin.collections.CollectionsKt;

/**
 * Provides policy and persistence for HTTP cookies.
 */
public interface CookieJarStore {
    /**
     * Saves `cookies` from an HTTP response to this store according to this jar's policy.
     */
    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

    /**
     * Returns cookies to include in an HTTP request.
     */
    List<Cookie> loadForRequest(HttpUrl url);

    /** A cookie jar that never accepts any cookies. */
    CookieJarStore DEFAULT = create();

    /**
     * Its constructors only delegate; create() builds one instance and discards it.
     */
    final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Saving does nothing and every URL loads an empty list.
         */
        public static final class NoCookies implements CookieJarStore {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return CollectionsKt.emptyList();
            }
        }
    }

    /**
     * Each call returns a new NoCookies; DEFAULT is built once when the interface is initialised.
     */
    static CookieJarStore create() {
        new Companion(null);
        return new Companion.NoCookies();
    }
}

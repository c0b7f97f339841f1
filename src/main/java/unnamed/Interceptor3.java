/*
 * Declares a callback that maps a Route and a Response to a Request, with a NONE instance that
 * returns null for every input. Interface fields initialize in textual order, so NONE is built
 * before DEFAULT_CREATED, which constructs a JavaNetAuthenticator and then holds true.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.internal.authenticator.JavaNetAuthenticator;

public interface Interceptor3 {
    Interceptor3 NONE = createNone();

    // Instantiates the companion and returns the no-op implementation.
    static Interceptor3 createNone() {
        new Companion(null);
        return new Companion.NoneInterceptor();
    }

    boolean DEFAULT_CREATED = createDefault();

    // Instantiates the default implementation during interface initialization.
    static boolean createDefault() {
        new JavaNetAuthenticator();
        return true;
    }

    Request intercept(Route chain, Response response) throws IOException;

    final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored and the call delegates to the no-argument constructor, so
         * the null passed by createNone is accepted.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class NoneInterceptor implements Interceptor3 {
            @Override
            public Request intercept(Route chain, Response response) {
                return null;
            }
        }
    }
}

/*
 * Rewrites a response's caching headers according to the cache-mode header carried by the request.
 * Requests without the FORCE or NOCACHE value get the response back with its headers untouched.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Response;
import okhttp3.Request;

public class CacheControlInterceptor implements Interceptor2 {
    @Override
    public Response intercept(Interceptor2.Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        Response.Builder builder = proceed.newBuilder();
        String cacheMode = request.header("Guang-Client-Cache");
        if (CacheMode.FORCE.getTypeString().equals(cacheMode)) {
            // Non-200 responses in FORCE mode are marked no-store, so only successful responses
            // get the long lifetime.
            if (proceed.code() != 200) {
                builder.removeHeader("pragma").removeHeader("Cache-Control").addHeader("Cache-Control", "no-store");
            } else {
                // Validators and expiry headers are dropped, and max-age is set to 2592000
                // seconds, which is 30 days (2592000 / 86400).
                builder.removeHeader("Expires").removeHeader("pragma").removeHeader("ETag").removeHeader("Last-Modified").removeHeader("Cache-Control").header("Cache-Control", "max-age=2592000");
            }
        } else if (CacheMode.NOCACHE.getTypeString().equals(cacheMode)) {
            builder.removeHeader("pragma").removeHeader("Cache-Control").addHeader("Cache-Control", "no-store");
        }
        return builder.build();
    }
}

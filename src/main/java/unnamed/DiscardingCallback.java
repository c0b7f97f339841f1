package unnamed;

import java.io.IOException;

/**
 * Closing the body releases the connection to the pool; any error from closing is ignored.
 */
public final class DiscardingCallback implements HttpCallback {

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            HttpResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        //do nothing
    }
}

/*
 * OkHttp callback for fire-and-forget requests: a response's body is closed so its connection is
 * released, and any error from closing or from the call itself is ignored.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DiscardingCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        //do nothing
    }
}

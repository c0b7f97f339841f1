/*
 * Bridges an asynchronous OkHttp call to an Rx emitter: a failure becomes onError, and any
 * response, whatever its status code, emits the body text, or an empty string when there is no
 * body, then onComplete. Once the subscriber has disposed, results are dropped.
 */
package unnamed;

import java.io.IOException;

import io.reactivex.ObservableEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchCallback implements Callback {

    public final ObservableEmitter<String> emitter;

    public FetchCallback(ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!emitter.isDisposed()) {
            final ObservableEmitter<String> output = emitter;
            final ResponseBody body = response.body();
            String s;
            if (body == null || (s = body.string()) == null) {
                s = "";
            }

            output.onNext(s);
            emitter.onComplete();
        }

    }
}

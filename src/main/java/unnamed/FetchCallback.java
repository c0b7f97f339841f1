package unnamed;

import java.io.IOException;

/**
 * Bridges an async HTTP call into an emitter, emitting nothing once the subscriber has disposed.
 */
public final class FetchCallback implements NetworkCallback {

    public final DisposableEmitter emitter;

    public FetchCallback(DisposableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(NetworkCall call, IOException e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onResponse(NetworkCall call, NetworkResponse response) throws IOException {
        if (!emitter.isDisposed()) {
            final Observer3 output = emitter;
            final NetworkResponseBody body = response.body();
            String s;
            // A missing body is emitted as empty text, which the MD5 transformer then rejects as
            // empty content.
            if (body == null || (s = body.string()) == null) {
                s = "";
            }

            output.onNext(s);
            emitter.onComplete();
        }

    }
}

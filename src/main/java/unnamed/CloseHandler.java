/*
 * Handles the remote call named "close" by passing its "type" argument to the supplied callback
 * and then answering the caller with a success result.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * close handler
 */
public final class CloseHandler implements RemoteCalllHandler {

    public final Function1<? super String, Unit> callback;

    public CloseHandler(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public String method() {
        return "close";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // The second argument is the fallback, so an absent "type" reaches the callback as an
        // empty string.
        String type = call.arguments().getString("type", "");
        this.callback.invoke(type);
        result.success(RemoteResult.Companion.getSuccess());
    }
}

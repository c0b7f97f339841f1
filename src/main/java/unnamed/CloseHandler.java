package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

/**
 * close handler
 */
public final class CloseHandler implements RemoteCalllHandler {

    public final ArgFunction<String, EmptyResult> callback;

    public CloseHandler(ArgFunction<? super String, EmptyResult> callback) {
        this.callback = (ArgFunction<String, EmptyResult>) callback;
    }

    @Override
    public String method() {
        return "close";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // A missing "type" argument passes null to the callback.
        String type = RemoteCall.Arguments.Companion.getStringDefault(call.arguments(), "type", null, 2, null);
        this.callback.invoke(type);
        // Success is reported only after the callback returns; an exception from it skips the
        // reply.
        result.success(RemoteResult.Companion.getSuccess());
    }
}

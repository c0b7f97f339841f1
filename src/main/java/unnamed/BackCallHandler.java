/*
 * Answers the remote method "back" by running the supplied callback, then replying with an empty
 * success result.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackCallHandler implements RemoteCalllHandler {
    public final Function0<Unit> onBack;

    public BackCallHandler(Function0<Unit> resultProducer) {
        this.onBack = resultProducer;
    }

    @Override
    public String method() {
        return "back";
    }

    @Override
    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
        // Runs before the reply, so if the callback throws, no result is sent.
        this.onBack.invoke();
        result.success(RemoteResult.Companion.empty());
    }
}

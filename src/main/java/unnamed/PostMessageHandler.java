/*
 * Singleton handler for remote "postMessage" calls that forwards only messages named
 * "goodsQualification" to JsEventBus as a JsEvent carrying the data map, and answers every call
 * with success.
 */
package unnamed;

import com.zendador.max.common.webview.event.JsEvent;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PostMessageHandler implements RemoteCalllHandler {

    public static final PostMessageHandler INSTANCE = new PostMessageHandler();

    @Override // com.zendador.mobile.methodcall.RemoteCalllHandler
    public String method() {
        return "postMessage";
    }

    @Override // com.zendador.mobile.methodcall.RemoteCalllHandler
    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
        Map map;
        String string = remoteCall.arguments().getString("messageName", "");
        Object objectOrNull = remoteCall.arguments().getObject("data");
        // Data that is missing or is not a Map goes on as a null map instead of failing the call.
        if (objectOrNull instanceof Map) {
            map = (Map) objectOrNull;
        } else {
            map = null;
        }
        if (Intrinsics.areEqual(string, "goodsQualification")) {
            JsEventBus.INSTANCE.post(new JsEvent("goodsQualification", map));
        }
        // Success is sent even when the message name matched nothing and no event was posted.
        result.success(RemoteResult.INSTANCE.ok());
    }
}

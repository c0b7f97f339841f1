/*
 * Delivers a remote call's outcome to a Pigeon result built by handleAction. Failures and
 * unimplemented methods become RuntimeExceptions on the callback. A normal success completes the
 * callback with a copy of the returned map, while a progress reply is sent to the page channel and
 * leaves the callback open.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteCallResultHandler implements RemoteCall.Result {
    /**
     * May be null; each outcome checks it before use.
     */
    public final PigeonApi.ApiResult<PigeonApi.PageDataMessage> callback;
    public final String methodName;
    /**
     * The original call arguments, read for "__callbackId" and "__pageTag" when routing progress
     * updates.
     */
    public final Map<Object, Object> params;
    public final GuangFlutterCallHostImpl host;

    public RemoteCallResultHandler(PigeonApi.ApiResult<PigeonApi.PageDataMessage> callback, String methodName, Map<Object, Object> map, GuangFlutterCallHostImpl guangFlutterCallHostImpl) {
        this.callback = callback;
        this.methodName = methodName;
        this.params = map;
        this.host = guangFlutterCallHostImpl;
    }

    @Override
    public void failure(RemoteCall.Error error) {
        // An error with code 5 and msg "x" becomes the message "code: 5, msg = x".
        RuntimeException callError = new RuntimeException("code: " + error.getCode() + ", msg = " + error.getMsg());
        PigeonApi.ApiResult<PigeonApi.PageDataMessage> result = this.callback;
        if (result != null) {
            result.error(callError);
        }
    }

    @Override
    public void notImplemented() {
        PigeonApi.ApiResult<PigeonApi.PageDataMessage> result = this.callback;
        if (result != null) {
            result.error(new RuntimeException("method " + this.methodName + " not implemented by native"));
        }
    }

    @Override
    public void success(Map<String, ?> map) {
        String callbackId;
        String pageTag;
        // Progress updates go to the page's callback and leave the call open.
        if (Intrinsics.areEqual(map.remove("__progress"), "__progress")) {
            Map<Object, Object> map2 = this.params;
            Object callbackIdValue = map2 != null ? map2.get("__callbackId") : null;
            if (callbackIdValue != null) {
                callbackId = callbackIdValue.toString();
            } else {
                callbackId = null;
            }
            Map<Object, Object> map3 = this.params;
            Object pageTagValue = map3 != null ? map3.get("__pageTag") : null;
            if (pageTagValue != null) {
                pageTag = pageTagValue.toString();
            } else {
                pageTag = null;
            }
            // With a missing or empty callback id the progress data is dropped without reaching
            // the page.
            if (!(callbackId == null || callbackId.length() == 0)) {
                PageChannel pageChannel = this.host.getPageChannel();
                if (pageChannel != null) {
                    pageChannel.invokeCallback(callbackId, new java.util.HashMap<Object, Object>(map), pageTag, null);
                }
            }
        } else {
            PigeonApi.ApiResult<PigeonApi.PageDataMessage> result = this.callback;
            if (result != null) {
                PigeonApi.PageDataMessage callResult = new PigeonApi.PageDataMessage();
                // Copied into a HashMap so the message holds its own Object-keyed map.
                callResult.setData(new java.util.HashMap<Object, Object>(map));
                result.success(callResult);
            }
        }
    }
}

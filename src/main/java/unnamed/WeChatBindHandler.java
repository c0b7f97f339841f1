/*
 * Handles the "weChat/bind" remote call. onCall stores the caller's result and starts WeChat login
 * authorization. A later event with code 32, delivered on the main thread, answers that result
 * with the event data as "unionId" and the helper's app id as "wxAppId".
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WeChatBindHandler implements RemoteCalllHandler {
    public RemoteCall.Result pendingResult;

    public WeChatBindHandler() {
        // The instance registers with the event bus at construction, and onBind is its subscriber method.
        AppEventBus.INSTANCE.register(this);
    }

    @Override
    public String method() {
        return "weChat/bind";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        pendingResult = result;
        WeChatShareHelper.INSTANCE.authorizeLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBind(EventMessage<String> message) {
        // Clearing pendingResult means a repeated code-32 event answers nothing, and an event with
        // no pending call is ignored. A second onCall before the event replaces the stored result.
        if (message.getCode() == 32) {
            RemoteCall.Result result = this.pendingResult;
            if (result != null) {
                result.success(MapsKt.mapOf(TuplesKt.to("unionId", message.getData()), TuplesKt.to("wxAppId", WeChatShareHelper.INSTANCE.getAppId())));
            }
            this.pendingResult = null;
        }
    }
}

package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Answers "weChat/bind" by starting authorisation, then replies when a matching event arrives.
 */
public final class WeChatBindHandler implements RemoteCalllHandler {
    public RemoteCall.Result pendingResult;

    public WeChatBindHandler() {
        // The instance is passed to EventHub at construction, and onBind is its subscriber method.
        EventHub.INSTANCE.post(this);
    }

    @Override
    public String method() {
        return "weChat/bind";
    }

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // Only one pending result is held, so a second call before the event replaces the first.
        pendingResult = result;
        WeChatShareHelper.INSTANCE.authorizeLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBind(EventMessage<String> message) {
        // Only code 32 completes the call. The result is then cleared so a later event cannot
        // answer it again.
        if (message.getCode() == 32) {
            RemoteCall.Result result = this.pendingResult;
            if (result != null) {
                result.success(MapUtils.mapOf(PairFactory.pair("unionId", message.getData()), PairFactory.pair("wxAppId", WeChatShareHelper.INSTANCE.getAppId())));
            }
            this.pendingResult = null;
        }
    }
}

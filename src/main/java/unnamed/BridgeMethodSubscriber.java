package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.tencent.smtt.sdk.WebView;
import com.youzan.jsbridge.method.JsMethodCompat;
import com.youzan.x5web.YZBaseWebView;

import java.util.Map;

/**
 * Exposes one registered handler to the jsbridge; the subscribed method name is the map entry's
 * key.
 */
public final class BridgeMethodSubscriber extends BaseMethodSubscriber {
    public final Map.Entry entry;
    public final WebJsBridge webJsBridge;

    @Override
    public String subscribe() {
        return (String) entry.getKey();
    }

    @Override
    public void handleCall(WebView webView, JsMethodCompat jsMethod, JsRequest origin) {
        // Calls without a web view, a method, or a context are dropped without any reply to
        // JavaScript.
        if (webView == null || jsMethod == null) {
            return;
        }
        Context context = webView.getContext();
        if (context == null) {
            return;
        }
        Activity activity = WebJsBridge.activityOf(this.webJsBridge, context);
        // Prefers the enclosing `Activity`, falling back to the raw view context.
        Context androidContext = activity != null ? activity : context;
        // When the callback name is null or empty, results are only logged and nothing is sent
        // back.
        final String callbackName = jsMethod.callback;
        RemoteCallAdapter remoteCallAdapter = new RemoteCallAdapter(androidContext, jsMethod);
        RemoteCall.Result result = new RemoteCall.Result() {
            @Override
            public void success(Map<String, Object> result) {
                AnalyticsLog.info("jsCallNative method: " + jsMethod.name + ", params: " + jsMethod.params + ", callback: " + jsMethod.callback + ", native return " + result);
                if (!(callbackName == null || callbackName.length() == 0)) {
                    WebJsBridge.sendResultTo(BridgeMethodSubscriber.this.webJsBridge, callbackName, (RemoteCall.Error) null, result);
                }
            }

            @Override
            public void failure(RemoteCall.Error error) {
                AnalyticsLog.error("jsCallNative method: " + jsMethod.name + ", params: " + jsMethod.params + ", callback: " + jsMethod.callback + ", native failed: code: " + error.getCode() + ", msg: " + error.getMsg() + ", extra: " + error.getExtra(), (Throwable) null);
                if (!(callbackName == null || callbackName.length() == 0)) {
                    WebJsBridge.sendResultTo(BridgeMethodSubscriber.this.webJsBridge, callbackName, error, (Object) null);
                }

            }

            @Override
            public void notImplemented() {
                AnalyticsLog.error("jsCallNative method: " + jsMethod.name + ", params: " + jsMethod.params + ", callback: " + jsMethod.callback + ", native failed， 暂不支持该方法", (Throwable) null);
                if (!(callbackName == null || callbackName.length() == 0)) {
                    // Unsupported methods reply with code -100 and a localized message.
                    RemoteCall.Error error = new RemoteCall.Error(-100, webView.getContext().getString(R.string.remote_call_error_notimplement), null);
                    WebJsBridge.sendResultTo(BridgeMethodSubscriber.this.webJsBridge, callbackName, error, (Object) null);
                }
            }
        };
        ((RemoteCalllHandler) entry.getValue()).onCall(remoteCallAdapter, result);
    }


    public BridgeMethodSubscriber(Map.Entry entry, WebJsBridge webJsBridge, YZBaseWebView webView) {
        this.entry = entry;
        this.webJsBridge = webJsBridge;
        setup(webView, null);
    }
}

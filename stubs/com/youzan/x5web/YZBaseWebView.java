package com.youzan.x5web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.youzan.jsbridge.method.JsMethodCompat;
import com.youzan.jsbridge.subscriber.MethodSubscriberCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-house x5web SDK's YZBaseWebView (not served): the X5 WebView with the
 * jsbridge manager the app subscribes its JS handlers to. The manager is the page's bridge object
 * (window.YZJsBridge): a page calls it with one JSON message per call.
 */
public class YZBaseWebView extends WebView {
    private final JsBridgeManager jsBridgeManager = new JsBridgeManager();

    public YZBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addJavascriptInterface(jsBridgeManager, JsBridgeManager.NAME);
    }

    public JsBridgeManager getJsBridgeManager() {
        return jsBridgeManager;
    }

    /** The subscribers of the page's JS calls, by method name. */
    public static class JsBridgeManager {
        /** The name the page's script reaches the bridge under. */
        public static final String NAME = "YZJsBridge";

        private final Map<String, MethodSubscriberCompat> subscribers = new HashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        public void subscribe(MethodSubscriberCompat subscriber) {
            subscribers.put(subscriber.subscribe(), subscriber);
        }

        /**
         * A call from the page: {"name": method, "params": {...}, "callback": JS function name}.
         * It goes to the subscriber of that name on the main thread; an unreadable message or a
         * name nobody subscribed to is dropped.
         */
        @JavascriptInterface
        public void call(String message) {
            JsMethodCompat method = new JsMethodCompat();
            try {
                JSONObject json = new JSONObject(message);
                method.name = json.optString("name");
                method.params = json.optString("params", "{}");
                method.callback = json.optString("callback");
            } catch (JSONException e) {
                return;
            }
            main.post(() -> {
                MethodSubscriberCompat subscriber = subscribers.get(method.name);
                if (subscriber != null) {
                    subscriber.onCall(method);
                }
            });
        }
    }
}

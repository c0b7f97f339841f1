package com.youzan.x5web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.jsbridge.subscriber.MethodSubscriberCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-house x5web SDK's YZBaseWebView (not served): the X5 WebView with the
 * jsbridge manager the app subscribes its JS handlers to.
 */
public class YZBaseWebView extends WebView {
    private final JsBridgeManager jsBridgeManager = new JsBridgeManager();

    public YZBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JsBridgeManager getJsBridgeManager() {
        return jsBridgeManager;
    }

    /** The subscribers of the page's JS calls, by method name. */
    public static class JsBridgeManager {
        private final Map<String, MethodSubscriberCompat> subscribers = new HashMap<>();

        public void subscribe(MethodSubscriberCompat subscriber) {
            subscribers.put(subscriber.subscribe(), subscriber);
        }

    }
}

package com.youzan.jsbridge.subscriber;

import com.youzan.jsbridge.method.JsMethodCompat;

/**
 * Stand-in for the in-house jsbridge SDK's MethodSubscriberCompat (not served): handles the JS
 * calls of the method name it subscribes to.
 */
public interface MethodSubscriberCompat {
    String subscribe();

    void onCall(JsMethodCompat method);
}

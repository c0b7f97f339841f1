package com.youzan.jsbridge.method;

/**
 * Stand-in for the in-house jsbridge SDK's JsMethodCompat (not served): one call from the page's
 * JavaScript, with its method name, its parameters as JSON text and the name of the JS callback.
 */
public class JsMethodCompat {
    public String name;
    public String params;
    public String callback;
}

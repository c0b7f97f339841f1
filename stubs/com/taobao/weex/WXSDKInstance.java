package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for Weex's render instance (com.taobao.weex, not served): only its context is used.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

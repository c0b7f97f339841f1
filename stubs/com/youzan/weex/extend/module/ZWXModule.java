package com.youzan.weex.extend.module;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex container SDK's module base class (com.youzan.weex, not served): a module
 * sees the weex instance that calls it.
 */
public abstract class ZWXModule {
    public WXSDKInstance mWXSDKInstance;
}

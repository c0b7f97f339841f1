/*
 * Supplies app-wide identity values: a channel name and a user-agent string, both recomputed from
 * the app context on every call, and a fixed set of HTTP headers built once when the object is
 * constructed. init and destroy do nothing, so the object works as soon as it is constructed.
 */
package com.zendador.max.launcher.async.tasks.component.impl;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.zendador.max.component.AppSpecify;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ChannelNameProvider;

@Keep
public final class AppSpecifyImpl implements AppSpecify {

    private Map<String, String> httpHeaders = Collections.emptyMap();

    public AppSpecifyImpl() {
        Map<String, String> headers = new HashMap<>();
        // Header values are taken once here, so any later change in channel or version name shows
        // up in channel() and userAgent() but not in httpHeaders().
        headers.put("user-agent", userAgent());
        headers.put("endpointapptype", "promote_app");
        headers.put("appversion", AppContextHolder.INSTANCE.getVersionName());
        headers.put("channeltype", channel());
        headers.put("devicetype", "android");
        headers.put("deviceversion", Build.VERSION.RELEASE);
        // Callers get a read-only view, and put on it throws UnsupportedOperationException.
        httpHeaders = Collections.unmodifiableMap(headers);
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public String channel() {
        return ChannelNameProvider.INSTANCE.getChannel(AppContextHolder.getApplication());
    }

    @Override
    public String userAgent() {
        // For example, version name 1.2.0 and channel abc give "guang_promote_app/1.2.0 android
        // abc".
        return "guang_promote_app" + "/" + AppContextHolder.INSTANCE.getVersionName() + " android " + channel();
    }

    @Override
    public Map<String, String> httpHeaders() {
        return httpHeaders;
    }
}

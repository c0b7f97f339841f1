/*
 * Sends one tracking call to several back ends. init runs prepare() and then init on each
 * factory's instance, and select builds a Proxy holding the Actions of every factory whose bit in
 * rights is set in the method mask. rights and factories are paired by index, so GA goes with
 * GaFactory and ZL with ZlFactory. Each Actions method is forwarded to every held Actions in
 * HashSet iteration order, which is not fixed, and the builder methods return the proxy itself.
 */
package com.youzan.mobile.logger;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youzan.mobile.logger.adapter.growinganalytics.GaFactory;
import com.youzan.mobile.logger.adapter.zanlog.ZlFactory;
import com.youzan.mobile.logger.interfaces.Actions;
import com.youzan.mobile.logger.interfaces.Config;
import com.youzan.mobile.logger.interfaces.ConfigCallback;
import com.youzan.mobile.logger.interfaces.Factory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * {@link Actions} 代理执行
 */
public final class Proxy implements Actions {

    /**
     * Each entry is the bit for the back end at the same index in factories.
     */
    private static int[] rights = new int[]{Tracker.GA, Tracker.ZL};
    private final static GaFactory GA = new GaFactory();
    private final static ZlFactory ZL = new ZlFactory();
    private static Factory[] factories = new Factory[]{GA, ZL};
    private final Set<Actions> actions;

    public Proxy(Set<Actions> actions) {
        this.actions = actions;
    }

    public static void init(Context context, boolean test, Config config,@Nullable ConfigCallback callback) {
        for (Factory factory : factories) {
            factory.instance().prepare().init(context, test, config,callback);
        }
    }

    @NonNull
    public static Proxy select(@Tracker.Range int method, int caller) {
        Set<Actions> actions = new HashSet<>();
        for (int i = 0; i < rights.length; i++) {
            // The length check skips any right that has no matching factory. For method = GA
            // (0x02), 0x02 & 0x02 is non-zero, so GA is added, while 0x02 & 0x04 is 0, so ZL is
            // skipped. ALL (0xFFF) matches both.
            if ((method & rights[i]) != 0 & i < factories.length) {
                actions.add(factories[i].instance().actions(caller));
            }
        }
        // If no bit matches, the set is empty and every call on the proxy does nothing.
        return new Proxy(actions);
    }

    @Override
    public void trackImmediately() {
        for (Actions action : actions) {
            action.trackImmediately();
        }
    }

    @Override
    public Object invoke(String key, Object... parameters) {
        for (Actions action : actions) {
            // Each back end's return value is discarded, and the proxy always returns null.
            action.invoke(key, parameters);
        }
        return null;
    }

    @Override
    public Actions put(String key, Object value) {
        for (Actions action : actions) {
            action.put(key, value);
        }
        // Returning the proxy and not an inner Actions keeps chained calls going to every back
        // end.
        return this;
    }

    @Override
    public Actions type(String type) {
        for (Actions action : actions) {
            action.type(type);
        }
        return this;
    }

    @Override
    public Actions desc(String desc) {
        for (Actions action : actions) {
            action.desc(desc);
        }
        return this;
    }

    @Override
    public Actions label(String label) {
        for (Actions action : actions) {
            action.label(label);
        }
        return this;
    }

    @Override
    public Actions pageType(String pageType) {
        for (Actions action : actions) {
            action.pageType(pageType);
        }
        return this;
    }

    @Override
    public Actions event(String event) {
        for (Actions action : actions) {
            action.event(event);
        }
        return this;
    }

    @Override
    public Actions data(Map data) {
        for (Actions action : actions) {
            action.data(data);
        }
        return this;
    }

    @Override
    public void track() {
        for (Actions action : actions) {
            action.track();
        }
    }
}

/*
 * Process-wide entry point for the account SDK. Builder.build requires an AccountStore, wraps the
 * device id in an AppInfo, and uses DefaultRequestNeedAuthHandler when no handler is given. The
 * built instance is then handed once to setSingletonInstance, after which services() returns it.
 * getService creates each API class on its first request and keeps it in a map keyed by class, so
 * later requests get that stored object.
 */
package com.youzan.mobile.account;

import android.app.Application;
import android.content.Context;

import com.youzan.mobile.account.api.BaseAPI;
import com.youzan.mobile.account.config.DefaultRequestNeedAuthHandler;
import com.youzan.mobile.account.config.IRequestNeedAuth;
import com.youzan.mobile.security.ZanSecurity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account SDK: one instance per process (set by the start-up task), holding the account
 * store and handing out the account APIs, each created once on the app's context.
 */
public final class ZanAccount {
    /** Device type the account APIs report: Android. */
    private static final String DEVICE_TYPE = "2";

    /**
     * volatile lets services() read the instance without locking, while setSingletonInstance
     * writes it under the class lock.
     */
    private static volatile ZanAccount singleton;

    private final Application application;
    private final AppInfo appInfo;
    private final AccountStore accountStore;
    private final IRequestNeedAuth requestNeedAuth;
    /**
     * A ConcurrentHashMap, so getService may be called from several threads without corrupting the
     * map.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ZanAccount(Application application, AppInfo appInfo, AccountStore accountStore, IRequestNeedAuth requestNeedAuth) {
        this.application = application;
        this.appInfo = appInfo;
        this.accountStore = accountStore;
        this.requestNeedAuth = requestNeedAuth;
    }

    /** The instance set by setSingletonInstance, or null before that. */
    public static ZanAccount services() {
        return singleton;
    }

    public static void setSingletonInstance(ZanAccount account) {
        synchronized (ZanAccount.class) {
            // A second call throws even when given the same instance, so the singleton can be set
            // only once per process.
            if (singleton != null) {
                throw new IllegalStateException("ZanAccount singleton instance already exists.");
            }
            singleton = account;
        }
    }

    public AccountStore accountStore() {
        return accountStore;
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    /** Which requests get the account's access token added. */
    public IRequestNeedAuth iUrlNeedAuth() {
        return requestNeedAuth;
    }

    /**
     * The account API of the given type, made with the (Context, AppInfo, AccountStore)
     * constructor every API has.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseAPI> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                // The API class needs a public constructor with exactly (Context, AppInfo,
                // AccountStore), because getConstructor finds only public constructors. A missing
                // or throwing constructor surfaces as IllegalArgumentException. The Application is
                // the Context it receives.
                service = clazz.getConstructor(Context.class, AppInfo.class, AccountStore.class)
                        .newInstance(application, appInfo, accountStore);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create account service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        // The unchecked cast holds because every object in the map is stored under its own class.
        return (T) service;
    }

    public static final class Builder {
        private final Application application;
        private String deviceId = "";
        private AccountStore store;
        private IRequestNeedAuth requestNeedAuth;

        /**
         * The installer shows that ZanSecurity holds the app's keys before the APIs ask for them.
         */
        public Builder(Application application, ZanSecurity.ComponentInstaller installer) {
            // The installer is only checked for null here.
            if (application == null || installer == null) {
                throw new IllegalArgumentException("application and installer must not be null");
            }
            this.application = application;
        }

        public Builder deviceId(String deviceId) {
            // Null becomes an empty string, so the AppInfo callback built later never returns
            // null.
            this.deviceId = deviceId == null ? "" : deviceId;
            return this;
        }

        public Builder store(AccountStore store) {
            this.store = store;
            return this;
        }

        public Builder requestNeedAuth(IRequestNeedAuth requestNeedAuth) {
            this.requestNeedAuth = requestNeedAuth;
            return this;
        }

        public ZanAccount build() {
            // store is the only setting build requires.
            if (store == null) {
                throw new IllegalStateException("ZanAccount needs an AccountStore");
            }
            // Copying into a final local fixes the id when build runs; later deviceId calls on the
            // builder do not change this AppInfo.
            final String id = deviceId;
            AppInfo appInfo = new AppInfo(DEVICE_TYPE, () -> id);
            return new ZanAccount(application, appInfo, store,
                    requestNeedAuth != null ? requestNeedAuth : new DefaultRequestNeedAuthHandler());
        }
    }
}

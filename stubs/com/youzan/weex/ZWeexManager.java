/*
 * Keeps one manager per URI in a static map, made on the first get; init, setAccessToken,
 * updateConfig and registerModule only store their arguments, which nothing here reads back.
 */
package com.youzan.weex;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex container SDK's manager (com.youzan.weex, not served): one manager per
 * instance URI that keeps its configuration. No weex engine runs behind it.
 */
public class ZWeexManager {

    private static final Map<String, ZWeexManager> MANAGERS = new HashMap<>();
    private static final Map<String, Class<?>> MODULES = new HashMap<>();

    private final String uri;
    private Application application;
    private IZWeexService service;
    private String accessToken;
    private String configVersion;

    private ZWeexManager(String uri) {
        this.uri = uri;
    }

    public static synchronized ZWeexManager get(String uri) {
        ZWeexManager manager = MANAGERS.get(uri);
        if (manager == null) {
            manager = new ZWeexManager(uri);
            MANAGERS.put(uri, manager);
        }
        return manager;
    }

    public static synchronized void registerModule(String name, Class<?> moduleClass) {
        MODULES.put(name, moduleClass);
    }

    public void init(Application application, IZWeexService service) {
        this.application = application;
        this.service = service;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void updateConfig(String version) {
        this.configVersion = version;
    }
}

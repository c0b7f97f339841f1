package com.youzan.mobile.weexmodule;

import com.youzan.mobile.weexmodule.service.WXMNotificationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.WeexEvent;

/**
 * Stand-in for the maker's weex module host (com.youzan.mobile.weexmodule, not served; no weex
 * engine runs here): it keeps the notification services the app registers by name and hands each
 * notification a weex page posts to them.
 */
public final class WeexModuleManager {

    private static final WeexModuleManager INSTANCE = new WeexModuleManager();

    private final Map<String, List<WXMNotificationService>> notifications = new ConcurrentHashMap<>();

    private WeexModuleManager() {
    }

    public static WeexModuleManager get() {
        return INSTANCE;
    }

    public void addNotification(String name, WXMNotificationService service) {
        notifications.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(service);
    }

    /** What a weex page's notification module calls: the services registered under the name get the event. */
    public void postNotification(String name, WeexEvent event) {
        List<WXMNotificationService> services = notifications.get(name);
        for (WXMNotificationService service : services == null ? new ArrayList<WXMNotificationService>() : services) {
            service.notify(event);
        }
    }
}

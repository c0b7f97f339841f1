/*
 * Forwards analytics events and flush requests to a listener that is fetched lazily from
 * ListenerRegistry and cached in a static field. The lookup in getInstance is synchronized, and it
 * is retried on each call until it returns non-null. After that, the cached listener is kept even
 * if the registry changes. Events and flushes are dropped while the user is locked, and only event
 * types 0 and 1 are forwarded.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class HmsSdkHelper {
    public static RegistryListener analyticsInstance;

    public static boolean isEnabled() {
        return ListenerRegistry.getInstance().hasListener();
    }

    public static synchronized RegistryListener getInstance() {
        if (analyticsInstance == null) {
            analyticsInstance = ListenerRegistry.getInstance().getListener();
        }
        return analyticsInstance;
    }

    public static void onEvent(int type, String event, LinkedHashMap<String, String> values) {
        if (getInstance() == null || !UserUnlockChecker.getInstance().isUserUnlocked()) {
            return;
        }
        if (type == 1 || type == 0) {
            analyticsInstance.onEvent(type, event, values);
        } else {
            LogUtils2.warn("hmsSdk", "Data type no longer collects range.type: " + type);
        }
    }

    public static void flush() {
        if (getInstance() != null && UserUnlockChecker.getInstance().isUserUnlocked()) {
            analyticsInstance.onReport(-1);
        }
    }

    @Deprecated
    public static void onEventLegacy(Context context, String event, String values) {
        // Unlike onEvent, the legacy path skips the user-unlock check and the type filter.
        if (getInstance() != null) {
            analyticsInstance.onEvent(context, event, values);
        }
    }
}

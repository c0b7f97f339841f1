/*
 * Routes analytics events to HiAnalyticsProxy through one lazily created shared instance. init
 * must run first to hand a context to the proxy. The event methods then turn their attributes into
 * a JSONObject and pass the event id, priority, action type and that object on to the proxy.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEventManager {
    public static AnalyticsEventManager instance;

    public Context context;
    public final Object lock = new Object();

    /**
     * Creates the instance on first use. initInstance is synchronized and checks for null again,
     * so two callers racing here still end up with a single instance.
     */
    public static AnalyticsEventManager getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new AnalyticsEventManager();
        }
    }

    /**
     * Only the first context is kept and forwarded to the proxy, and later calls return at once.
     * The lock stops two concurrent first calls from both initializing the proxy.
     */
    public void init(Context context) {
        synchronized (lock) {
            if (this.context != null) {
                return;
            }
            this.context = context;
            HiAnalyticsProxy.getInstance().init(context);
        }
    }

    public void setEventPriority(String actionType, int priority) {
        HiAnalyticsProxy.getInstance().setPriority(actionType, priority);
    }

    /**
     * Sends a single "_constants" attribute at priority 0. If building the JSON fails, the event
     * is dropped after a warning.
     */
    public void onEventWithConstants(String eventId, Context context, String actionType, String constantsValue) {
        JSONObject json = new JSONObject();
        try {
            json.put("_constants", constantsValue);
        } catch (JSONException e) {
            LogUtils.warn("HiAnalyticsEventManager", "onEvent():JSON structure Exception!");
            return;
        }
        HiAnalyticsProxy.getInstance().onEvent(eventId, 0, actionType, json);
    }

    public void onEvent2(String eventId, int priority, String actionType,
                         LinkedHashMap<String, String> linkedHashMap) {
        JSONObject json = mapToJson(linkedHashMap);
        HiAnalyticsProxy.getInstance().onEvent(eventId, priority, actionType, json);
    }

    /**
     * A null map gives an empty object. If a put fails, the loop stops and the entries copied so
     * far are still returned.
     */
    public final JSONObject mapToJson(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        try {
            for (Map.Entry<String, String> attr : map.entrySet()) {
                json.put(attr.getKey(), attr.getValue());
            }
        } catch (JSONException e) {
            LogUtils.error("HiAnalyticsEventManager", "Exception occured when transferring bundle to json");
        }
        return json;
    }
}

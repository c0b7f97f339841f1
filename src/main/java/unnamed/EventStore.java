/*
 * Reads stored event records from two preference stores, "stat_v2_1" and "cached_v2_1", and merges
 * them into one map from key to record list. Each stored value is a JSON array string that
 * parseEvents turns into EventRecord objects, skipping elements that fail to load.
 * loadEventsByType reads either one entry built from the app key and type, or every entry whose
 * key the current process knows. mergeEvents then joins the two stores' results key by key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    /**
     * Unknown keys are dropped before parsing, so values stored under them are never read.
     * parseRecords also ignores values that are not Strings.
     */
    public static Map<String, List<EventRecord>> loadEvents(Context context, String key) {
        if (context == null) {
            return null;
        } else {
            Map prefs = PrefsStore.getAll(context, key);

            removeUnknownKeys(prefs);
            Map<String, List<EventRecord>> result = parseRecords(prefs);
            return result;
        }
    }

    public static Map<String, List<EventRecord>> loadEventsByType(Context context, String appKey, String type) {
        Map<String, List<EventRecord>> statEvents;
        Map<String, List<EventRecord>> cachedEvents;
        // A single entry is read only for a concrete type with a non-empty app key. "alltype" or
        // an empty key falls back to loading every known entry of both stores.
        boolean readEvents = !"alltype".equals(type) && !TextUtils.isEmpty(appKey);
        if (readEvents) {
            String eventKey = EventKeys.buildKey(appKey, type);
            statEvents = readEvents(context, "stat_v2_1", eventKey);
            cachedEvents = readEvents(context, "cached_v2_1", eventKey);
        } else {
            LogUtils2.info("EventManager", "read all event records");
            statEvents = loadEvents(context, "stat_v2_1");
            cachedEvents = loadEvents(context, "cached_v2_1");
        }

        return mergeEvents(statEvents, cachedEvents);
    }


    /**
     * When one map is empty, the other is returned as it is. Otherwise each list from statEvents
     * receives the cached list for the same key through addAll, which changes the input lists, and
     * keys found only in cachedEvents are added afterwards. Example: stat {A:[a1], B:[b1]} and
     * cached {A:[a2], C:[c1]} give {A:[a1,a2], B:[b1], C:[c1]}.
     */
    public static Map<String, List<EventRecord>> mergeEvents(Map<String, List<EventRecord>> statEvents, Map<String, List<EventRecord>> cachedEvents) {
        if (statEvents.size() == 0 && cachedEvents.size() == 0) {
            return new HashMap<>();
        } else if (statEvents.size() == 0) {
            return cachedEvents;
        } else if (cachedEvents.size() == 0) {
            return statEvents;
        } else {
            Map<String, List<EventRecord>> result = new HashMap<>();
            Iterator<Map.Entry<String, List<EventRecord>>> iterator = statEvents.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, List<EventRecord>> entry = iterator.next();
                String key = entry.getKey();
                List<EventRecord> datas = entry.getValue();
                List<EventRecord> cached = cachedEvents.get(key);
                if (cached != null) {
                    datas.addAll(cached);
                }
                result.put(key, datas);
            }

            for (Map.Entry<String, List<EventRecord>> entry : cachedEvents.entrySet()) {
                if (!result.containsKey(entry.getKey())) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }

            return result;
        }
    }

    /**
     * Puts nothing for an empty or unparsable string or for an empty array. Elements that fail to
     * load are logged and dropped, so a list is still put under type even if every element failed,
     * and it replaces any list already there.
     */
    public static void parseEvents(String type, String events, Map<String, List<EventRecord>> map) {
        List<EventRecord> datas = new ArrayList<>();
        JSONArray jsonArray;
        try {
            if (TextUtils.isEmpty(events)) {
                return;
            }

            jsonArray = new JSONArray(events);
        } catch (JSONException e) {
            LogUtils2.warn("EventManager", "When events turn to JSONArray,JSON Exception has happened");
            return;
        }

        if (jsonArray.length() == 0) {
            return;
        }

        for(int i = 0; i < jsonArray.length(); ++i) {
            EventRecord data = new EventRecord();

            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                data.loadFromJson(jsonObject);
                datas.add(data);
            } catch (JSONException e) {
                LogUtils2.warn("EventManager", "JSON Exception happened when create data for report - readDataToRecord");
            }
        }

        map.put(type, datas);
    }

    public static Map<String, List<EventRecord>> readEvents(Context context, String cache, String appKey) {
        // A missing entry defaults to an empty string, which parseEvents leaves as an empty map.
        String eventsInString = PrefsStore.getString(context, cache, appKey, "");
        HashMap<String, List<EventRecord>> data = new HashMap();
        parseEvents(appKey, eventsInString, data);
        return data;
    }

    public static void removeUnknownKeys(Map<String, ?> map) {
        Iterator iterator = map.entrySet().iterator();
        Set<String> known = EventKeys.getKnownKeys(CurrentProcess.get());

        // Removal goes through the iterator so the map can shrink while it is being walked. The
        // given map itself is changed.
        while (iterator.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
            Object key = entry.getKey();
            if (!known.contains(key)) {
                iterator.remove();
            }
        }
    }

    public static Map<String, List<EventRecord>> parseRecords(Map<String, ?> eventRecordMap) {
        Map<String, List<EventRecord>> data = new HashMap<>();

        for (Map.Entry<String, ?> entry : eventRecordMap.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                parseEvents(key, value, data);
            }
        }

        return data;
    }
}

/*
 * Renames the page_name entry of a tracking-parameter map to ag_page_name in place, for maps with
 * either String or Object values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 将埋点参数中的 page_name 更名为 ag_page_name
 */
public final class TrackingExtras {
    public static final TrackingExtras INSTANCE = new TrackingExtras();

    public final void renamePageNameInStrings(HashMap<String, String> extras) {
        // The key is removed first and re-added only when its value was non-null. A map without
        // page_name, or with a null one, ends up with neither key, and an existing ag_page_name is
        // overwritten.
        String value = extras.remove("page_name");
        if (value != null) {
            extras.put("ag_page_name", value);
        }
    }

    public final void renamePageNameInObjects(Map<String, Object> extras) {
        Object value = extras.remove("page_name");
        if (value != null) {
            extras.put("ag_page_name", value);
        }
    }
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the weex module host's notification event (not served): the data a weex page
 * posts with a notification, read member by member.
 */
public class WeexEvent {

    private final Map<String, Object> data;

    public WeexEvent(Map<String, ?> data) {
        this.data = new LinkedHashMap<>(data);
    }

    public WeexData data(String key) {
        return new WeexData(data.get(key));
    }
}

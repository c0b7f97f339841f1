/*
 * Appends a HashMap to a StringBuilder as a flat JSON object whose values are quoted strings or
 * null.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;

public class JsonObjectWriter {
    public static void writeMap(@RecentlyNonNull StringBuilder sb, @RecentlyNonNull HashMap<String, String> hashMap) {
        sb.append("{");
        boolean first = true;
        for (String key : hashMap.keySet()) {
            // Commas go only between entries, so {a=x, b=null} yields {"a":"x","b":null} and an
            // empty map yields {}; entry order follows HashMap iteration.
            if (!first) {
                sb.append(",");
            } else {
                first = false;
            }
            String value = hashMap.get(key);
            sb.append("\"");
            sb.append(key);
            sb.append("\":");
            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }
        }
        sb.append("}");
    }
}

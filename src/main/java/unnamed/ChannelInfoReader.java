/*
 * Reads a string block from a file through ApkBlockReader, parses it as a flat JSON object into a
 * string map, and splits the "channel" entry from the rest into NamedAttributes. Missing content
 * or a JSON error makes both readers return null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfoReader {
    public static NamedAttributes readChannelInfo(File file){
        Map<String, String> map = readJsonMap(file);
        if (map == null) {
            return null;
        }
        // channelId is null when the JSON has no "channel" key; removing the key keeps it out of
        // the attributes passed on.
        String channelId = map.get("channel");
        map.remove("channel");
        return new NamedAttributes(channelId,map);
    }
    public static Map<String, String> readJsonMap(File file) {
        String content = readFileContent(file);
        if (content == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            Iterator iterator = jsonObject.keys();
            String key;
            Map<String, String> extras = new HashMap<>();
            while (iterator.hasNext()) {
                key = iterator.next().toString();
                extras.put(key, jsonObject.getString(key));
            }
            return extras;
        } catch (JSONException e) {
            // A failure while parsing or reading any value is printed and gives a null result,
            // never a partial map.
            e.printStackTrace();
        }
        return null;
    }
    public static String readFileContent(File file) {
        return ApkBlockReader.readString(file,1903654775);
    }
}

/*
 * Writes a Map as a JSON object through a JsonWriter2. It may first emit the class name under the
 * configured type key and may sort the entries. For each entry it runs the writer's name, filter,
 * key and value hooks, writes the key, and hands the value to the serializer the config returns
 * for the value's class. A map already in the writer's reference table is written as a reference
 * instead. The writer's context points at this map while entries are written and is restored
 * afterwards.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class MapSerializer implements ObjectSerializer {
    @Override
    public void write(JsonWriter2 jsonWriter2, Object object, Object fieldName, Type type) throws IOException {
        boolean hasTypeKey;
        JsonOutput out = jsonWriter2.out;
        if (object == null) {
            out.writeNull();
            return;
        }
        Map map = (Map) object;
        Class mapClass = map.getClass();
        // The class name is skipped when the map already carries an "@type" key, but this check
        // applies only to JsonValue, HashMap and LinkedHashMap instances.
        if (!(mapClass == JsonValue.class || mapClass == HashMap.class || mapClass == LinkedHashMap.class) || !map.containsKey("@type")) {
            hasTypeKey = false;
        } else {
            hasTypeKey = true;
        }
        // With SortField set, a JsonValue is unwrapped and copied into a TreeMap unless it is
        // already sorted or insertion-ordered; if the copy throws, for example on keys that cannot
        // be compared, the unsorted map is used.
        if ((SerializerFeature.SortField.mask & out.features) != 0) {
            if (map instanceof JsonValue) {
                map = ((JsonValue) map).getInnerMap();
            }
            if (!(map instanceof SortedMap)) {
                if (!(map instanceof LinkedHashMap)) {
                    try {
                        map = new TreeMap((Map) map);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        IdentityHashMap<Object, PathNode> identityHashMap = jsonWriter2.references;
        // An object already recorded in the reference table is written as a reference, with no
        // braces or entries.
        if (identityHashMap != null && identityHashMap.containsKey(object)) {
            jsonWriter2.writeReference(object);
            return;
        }
        PathNode pathNode = jsonWriter2.context;
        // Saves the parent context so the finally block can restore it even if writing an entry
        // throws.
        jsonWriter2.setContext(pathNode, object, fieldName, 0);
        // 1 while no entry has been written yet, so no separating comma is needed
        int first = 0;
        try {
            out.write(123);
            jsonWriter2.incrementIndent();
            // A written class name counts as the first member, so first stays 0 and the first real
            // entry gets a separator; otherwise first starts at 1.
            if ((out.features & SerializerFeature.WriteClassName.mask) == 0 || hasTypeKey) {
                first = 1;
            } else {
                out.writeFieldName(jsonWriter2.config.typeKey, false);
                out.writeString(object.getClass().getName());
            }
            Iterator it = map.entrySet().iterator();
            Class<?> lastClass = null;
            ObjectSerializer objectSerializer = null;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object value = entry.getValue();
                Object key = entry.getKey();
                if (jsonWriter2.applyName(object, key) && jsonWriter2.apply(object, key, value)) {
                    Object entryKey = jsonWriter2.processKey(object, key, value);
                    Object entryValue = JsonWriter2.processValue(jsonWriter2, object, entryKey, value);
                    // Entries whose processed value is null are dropped unless WriteMapNullValue
                    // is set.
                    if (entryValue != null || (out.features & SerializerFeature.WriteMapNullValue.mask) != 0) {
                        if (entryKey instanceof String) {
                            String str = (String) entryKey;
                            if (first != 0) {
                                first = 0;
                            } else {
                                out.write(44);
                                first = 0;
                            }
                            if ((out.features & SerializerFeature.PrettyFormat.mask) != 0) {
                                jsonWriter2.println();
                            }
                            out.writeFieldName(str, true);
                        } else {
                            if (first == 0) {
                                out.write(44);
                            }
                            // Non-string keys go through the writer's own serialization, or become
                            // a quoted JSON string when WriteNonStringKeyAsString is set and the
                            // key is not an enum.
                            if ((out.features & SerializerFeature.WriteNonStringKeyAsString.mask) == 0 || (entryKey instanceof Enum)) {
                                jsonWriter2.write(entryKey);
                            } else {
                                jsonWriter2.writeString(JsonParser.toJsonString(entryKey));
                            }
                            out.write(58);
                            first = 0;
                        }
                        if (entryValue == null) {
                            out.writeNull();
                        } else {
                            Class<?> valueClass = entryValue.getClass();
                            // Consecutive values of the same class reuse the serializer looked up
                            // last; lastClass starts null, so the first non-null value always
                            // triggers a lookup.
                            if (valueClass == lastClass) {
                                objectSerializer.write(jsonWriter2, entryValue, entryKey, null);
                            } else {
                                ObjectSerializer valueSerializer = jsonWriter2.config.getSerializer(valueClass);
                                valueSerializer.write(jsonWriter2, entryValue, entryKey, null);
                                lastClass = valueClass;
                                objectSerializer = valueSerializer;
                            }
                        }
                    }
                }
            }
        } finally {
            jsonWriter2.context = pathNode;
        }
        jsonWriter2.decrementIndent();
        // map.size counts every entry, including ones filtered out above, so a map whose entries
        // were all skipped still gets the newline.
        if ((out.features & SerializerFeature.PrettyFormat.mask) != 0 && map.size() > 0) {
            jsonWriter2.println();
        }
        out.write(125);
    }
}

/*
 * Indexes the given handlers by the type each one reports, so each class maps to one handler.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
    public Map<Class<?>, TypeHandler> handlersByType = new HashMap<>();

    public HandlerRegistry(List<TypeHandler> items) {
        Map<Class<?>, TypeHandler> result = new HashMap<>();
        // A null list leaves the map empty.
        if (items == null) {
            return;
        }
        for (TypeHandler item : items) {
            Class<?> key = item.getType();
            // A repeated type overwrites the earlier entry, so the last handler wins.
            handlersByType.put(key, item);
        }
    }

}

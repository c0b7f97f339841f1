/*
 * Its constructor creates a concurrent hash map but keeps no reference to it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentRegistry {
    public ConcurrentRegistry() {
        new ConcurrentHashMap<>();
    }
}

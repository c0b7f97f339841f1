/*
 * Forms a chain of nodes, each linked to its parent, that renders its location as a path starting
 * at "$".
 */
package unnamed;

public class PathNode2 {
    public final PathNode2 parent;
    public Object value;
    public final Object key;
    public transient String cachedPath;

    public PathNode2(PathNode2 parent, Object value, Object key) {
        this.parent = parent;
        this.value = value;
        this.key = key;
    }

    @Override
    public String toString() {
        // Builds the path once from the parent's string and caches it. For example, key 0 under
        // key "a" under the root gives "$.a[0]".
        if (cachedPath == null) {
            if (parent == null) {
                cachedPath = "$";
            } else if (key instanceof Integer) {
                cachedPath = parent.toString() + "[" + key + "]";
            } else {
                cachedPath = parent.toString() + "." + key;
            }
        }

        return cachedPath;
    }
}

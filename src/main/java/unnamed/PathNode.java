/*
 * Node in a parent-linked chain whose toString renders the path from the root as text starting
 * with $, using [key] for Integer keys and .key for any other key.
 */
package unnamed;

public class PathNode {
    public final PathNode parent;
    public final Object key;
    public final Object value;
    public final int index;

    public PathNode(PathNode parent, Object value, Object key, int index) {
        this.parent = parent;
        this.value = value;
        this.key = key;
        this.index = index;
    }

    @Override
    public String toString() {
        // A node without a parent prints as $ whatever its own key; e.g. root, then key "a", then
        // key 0 gives $.a[0].
        if (parent == null) {
            return "$";
        } else if (key instanceof Integer) {
            return this.parent.toString() + "[" + key + "]";
        } else {
            return this.parent.toString() + "." + key;
        }
    }
}

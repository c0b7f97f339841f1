/*
 * Fixed-size hash table keyed by object identity of Type values. A bucket is chosen from
 * identityHashCode masked by tableSize−1, and collisions chain as linked Nodes, newest first.
 * There is no resizing, so chains grow as entries are added. Two equal but distinct Type objects
 * are separate keys.
 */
package unnamed;

import java.lang.reflect.Type;

public class IdentityTypeMap<V>
{
    public final Node<V>[] table;
    public final int mask;
    
    /**
     * tableSize should be a power of two so the mask reaches every slot: 16 gives mask 15, but 6
     * gives mask 5, which reaches only slots 0, 1, 4 and 5. A size of 0 makes every lookup index
     * out of range.
     */
    public IdentityTypeMap(final int tableSize) {
        this.mask = tableSize - 1;
        this.table = new Node[tableSize];
    }
    
    /**
     * Linear scan of every bucket; returns the first Class key whose getName equals className.
     * Other Type keys are ignored, and null means no match.
     */
    public Class findClassByName(final String className) {
        for (int i = 0; i < this.table.length; ++i) {
            final Node<V> n = this.table[i];
            if (n != null) {
                for (Node<V> node = n; node != null; node = node.next) {
                    if (node.key instanceof Class) {
                        final Class cls = (Class)node.key;
                        if (cls.getName().equals(className)) {
                            return cls;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Null means either no entry or a stored null value.
     */
    public final V get(final Type key) {
        final int index = System.identityHashCode(key) & this.mask;
        for (Node<V> node = this.table[index]; node != null; node = node.next) {
            if (key == node.key) {
                return node.value;
            }
        }
        return null;
    }
    
    /**
     * Returns true when the key was already present and its value was replaced, and false when a
     * new node was inserted at the head of the bucket.
     */
    public boolean put(final Type key, final V value) {
        final int h = System.identityHashCode(key);
        final int index = h & this.mask;
        for (Node<V> node = this.table[index]; node != null; node = node.next) {
            if (key == node.key) {
                node.value = value;
                return true;
            }
        }
        final Node<V> newNode = new Node<V>(key, value, h, this.table[index]);
        this.table[index] = newNode;
        return false;
    }
    
    public static final class Node<V>
    {
        public final Type key;
        public V value;
        public final Node<V> next;
        
        public Node(final Type key, final V value, final int hash, final Node<V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}

package unnamed;

/**
 * Matches a key with a target object. Allows distinguishing targets whose equals() and hashCode
 * are equal.
 */
public final class KeyedTarget
{
    public final FieldInfo target;
    public final Object key;
    public volatile boolean active;
    
    public KeyedTarget(final Object key, final FieldInfo target) {
        this.key = key;
        this.target = target;
        this.active = true;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Keys are compared by identity, targets by equals(). hashCode uses target.signature, so
        // equal targets must have signatures with equal hashes.
        return o instanceof KeyedTarget && this.key == ((KeyedTarget)o).key && this.target.equals(((KeyedTarget)o).target);
    }
    
    @Override
    public int hashCode() {
        return this.key.hashCode() + this.target.signature.hashCode();
    }
}

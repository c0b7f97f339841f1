/*
 * Wraps one fixed value, which toString prints as Empty[value], for example Empty[null].
 */
package unnamed;

public final class EmptyHolder {
    public final Object value;

    public EmptyHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public String toString() {
        return "Empty[" + this.value + ']';
    }
}

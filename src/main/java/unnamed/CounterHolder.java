/*
 * Mutable holder for one int, reachable by field or by accessors.
 */
package unnamed;

public final class CounterHolder {
    public int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}

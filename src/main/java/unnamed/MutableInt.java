/*
 * Mutable int box that lets code share and update one integer.
 */
package unnamed;

public final class MutableInt {
    public int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

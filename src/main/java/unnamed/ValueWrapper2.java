/*
 * Abstract holder whose toString shows the subclass's value; a null value makes toString throw
 * NullPointerException.
 */
package unnamed;

public abstract class ValueWrapper2 {
    public abstract Object getValue();

    public final String toString() {
        return getValue().toString();
    }
}

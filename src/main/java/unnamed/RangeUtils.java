/*
 * Throws IndexOutOfBoundsException when toIndex exceeds size; a toIndex equal to size passes.
 */
package unnamed;

public class RangeUtils {
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}

/*
 * Tells an array pool how to measure, allocate and name int arrays.
 */
package unnamed;

public final class IntArrayPool implements ArrayPoolable<int[]> {
    @Override
    public int getLength(int[] input) {
        // Counted in elements: ten ints report 10, i.e. 40 bytes.
        return input.length;
    }

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

    // Size in bytes of one int element
    @Override
    public int getAlignment() {
        return 4;
    }

    @Override
    public String getName() {
        return "IntegerArrayPool";
    }
}

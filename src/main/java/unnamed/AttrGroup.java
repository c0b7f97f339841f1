/*
 * Defines four int constants holding 0 through 3, which match the indices of a four-entry int
 * array.
 */
package unnamed;

public final class AttrGroup {
    public static final int valueZero = 0;

    public static final int valueOne = 1;

    public static final int valueTwo = 2;

    public static final int valueThree = 3;

    public static final int[] attrIds = {2130969155, 2130969156, 2130969157, 2130969158};
}

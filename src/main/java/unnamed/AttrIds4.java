/*
 * Two groups of small int codes and two arrays of integer identifiers, with no logic attached. The
 * values are meant to be compared or indexed by callers.
 */
package unnamed;

public final class AttrIds4 {
    public static final int KIND_FIRST = 1;
    public static final int KIND_NONE = 0;
    /**
     * KIND_OTHER and KIND_SECOND share the value 2, so code comparing against either cannot tell
     * them apart.
     */
    public static final int KIND_OTHER = 2;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;

    public static final int STATE_FIFTH = 5;
    public static final int STATE_FIRST = 1;
    public static final int STATE_FOURTH = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_SIXTH = 6;
    public static final int STATE_THIRD = 3;

    /**
     * Callers reach an identifier by its position, so reordering elements changes what each index
     * yields.
     */
    public static final int[] ATTRS_FIRST = {
            2130968639,
            2130968663,
            2130969238,
            2130969775
    };

    public static final int[] ATTRS_SECOND = {
            2130969284,
            2130969355,
            2130969356,
            2130969357,
            2130969358,
            2130969359,
            2130969371
    };
}

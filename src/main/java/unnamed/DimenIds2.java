/*
 * Holds one fixed int constant for a dimension, inlined into callers.
 */
package unnamed;

public final class DimenIds2 {
    public static final int dimenRes = 2131166765;
}

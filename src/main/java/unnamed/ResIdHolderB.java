/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResIdHolderB {
    public static final int resourceId = 2131166210;
}

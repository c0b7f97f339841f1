/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResIdHolderA {
    public static final int resourceId = 2130903040;
}

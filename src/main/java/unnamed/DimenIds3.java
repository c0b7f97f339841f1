/*
 * Holds a single integer resource identifier constant.
 */
package unnamed;

public final class DimenIds3 {
    public static final int resourceId = 2131166205;
}

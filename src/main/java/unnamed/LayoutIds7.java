/*
 * Holds two fixed integer constants used as resource ids.
 */
package unnamed;

public final class LayoutIds7 {
    public static final int resourceId1 = 2131493562;
    public static final int resourceId2 = 2131493564;
}

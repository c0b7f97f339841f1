/*
 * Integer resource id constants; the first four are consecutive values and the fifth skips one.
 */
package unnamed;

public final class ResourceIds11 {
    public static final int resourceId1 = 2131099688;
    public static final int resourceId2 = 2131099689;
    public static final int resourceId3 = 2131099690;
    public static final int resourceId4 = 2131099691;
    public static final int resourceId5 = 2131099693;
}

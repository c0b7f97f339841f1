/*
 * Holds three integer resource id constants, each named after its own value.
 */
package unnamed;

public final class ResourceIdsB4 {
    public static final int resId2131296484 = 2131296484;
    public static final int resId2131297072 = 2131297072;
    public static final int resId2131297073 = 2131297073;
}

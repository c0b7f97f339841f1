/*
 * Holds one resource id. Because it is set in a static block, callers read it at run time instead
 * of having it inlined.
 */
package unnamed;

public final class ResourceIdsA2 {
    public static final int resourceId;

    static {
        resourceId = 2131493413;
    }
}

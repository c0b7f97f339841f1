/*
 * Holds one resource identifier constant, assigned once when the class loads.
 */
package unnamed;

public final class ResourceIds12 {
    public static final int resourceId;

    static {
        resourceId = 2131166709;
    }
}

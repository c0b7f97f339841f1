/*
 * Exposes the idFlutterView view id from R as a static constant.
 */
package unnamed;

public final class ResourceIds6 {
    public static final int resourceId;

    static {
        resourceId = R.id.idFlutterView;
    }
}

/*
 * Wraps a RequestHandle in a RequestWrapper typed as LaunchAdProvider; wrap$default passes null
 * instead when bit 1 of the mask is set.
 */
package unnamed;

public final class WrapperFactory {

    public static final LaunchAdProvider wrap(RequestHandle requestHandle) {
        return new RequestWrapper(requestHandle);
    }

    public static LaunchAdProvider wrap$default(RequestHandle requestHandle, int defaultsMask, Object marker) {
        return wrap((defaultsMask & 1) != 0 ? null : requestHandle);
    }
}

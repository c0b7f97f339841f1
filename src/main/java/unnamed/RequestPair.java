/*
 * Pairs a PendingRequest with a DrawableHolder target in two final fields.
 */
package unnamed;

public class RequestPair {
    public final PendingRequest request;
    public final DrawableHolder target;

    public RequestPair(PendingRequest request, DrawableHolder target) {
        this.request = request;
        this.target = target;
    }
}

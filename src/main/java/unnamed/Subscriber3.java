/*
 * Subscriber that returns a String from subscribe() and receives NamedCallback data in onCall.
 */
package unnamed;

public interface Subscriber3<T extends NamedCallback> {

    String subscribe();

    void onCall(T data);
}

package unnamed;

/**
 * Receiver of a dispatched result.
 */
public interface Subscriber2<T> {
}

package unnamed;

/**
 * Source of a result that an EventDispatcher2 dispatches or rejects.
 */
public interface Emitter<T> {
}

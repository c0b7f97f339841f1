package unnamed;

/**
 * Base of CompositeTarget beside Sink.
 */
public interface Lookup {
}

package unnamed;

/**
 * The value of a static field record.
 */
public abstract class HeapValue {
}

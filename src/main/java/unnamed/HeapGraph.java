package unnamed;

/**
 * The graph of a parsed heap dump.
 */
public interface HeapGraph {
}

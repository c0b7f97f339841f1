package unnamed;

/**
 * The graph of a parsed heap dump.
 */
public interface HeapGraph {
    /**
     * Values computed once per graph and kept for its lifetime.
     */
    GraphContext getContext();

    /**
     * The class of that name in the heap, or null when the dump holds none.
     */
    HeapObject.HeapClass findClassByName(String className);
}

package unnamed;

/**
 * An object of a heap dump.
 */
public abstract class HeapObject {

    /**
     * A class of the heap, whose static fields can be read.
     */
    public abstract static class HeapClass extends HeapObject {
        /**
         * The static field of that name, or null when the class has none.
         */
        public abstract HeapField readStaticField(String fieldName);
    }
}

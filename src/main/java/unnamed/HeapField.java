/*
 * A plain holder: name and value are fixed at construction, and getValue returns that same value.
 */
package unnamed;

/**
 * A field of a heap object, with its value.
 */
public final class HeapField {
    public final String name;
    public final HeapValue value;

    public HeapField(String name, HeapValue value) {
        this.name = name;
        this.value = value;
    }

    public HeapValue getValue() {
        return value;
    }
}

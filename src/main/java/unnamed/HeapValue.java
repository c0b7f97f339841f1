package unnamed;

/**
 * The value of a field in a heap dump.
 */
public abstract class HeapValue {
    /**
     * The string the value refers to, or null when it refers to no string.
     */
    public abstract String readAsJavaString();

    /**
     * The value as an int, or null when it is not one.
     */
    public abstract Integer getAsInt();
}

/*
 * Lets one pool code path serve any primitive array type by asking this adapter for lengths, new
 * arrays and element size.
 */
package unnamed;

/**
 * What an array pool needs to know of one primitive array type.
 */
public interface ArrayPoolable<T> {
    /**
     * The pool's name, for logs.
     */
    String getName();

    int getLength(T array);

    T newArray(int length);

    /**
     * Bytes per element.
     */
    int getAlignment();
}

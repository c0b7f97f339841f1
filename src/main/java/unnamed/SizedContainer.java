/*
 * size is fixed once in the constructor, and subclasses read it as given.
 */
package unnamed;

/**
 * A container of elements E made for a given size.
 */
public abstract class SizedContainer<E> {
    public final int size;

    public SizedContainer(int size) {
        this.size = size;
    }
}

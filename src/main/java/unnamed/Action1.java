/*
 * Declares a single-method callback that takes one value of type T and returns nothing.
 */
package unnamed;

public interface Action1<T> {
    void call(T t);
}

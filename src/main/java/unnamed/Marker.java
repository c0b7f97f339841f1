/*
 * Empty generic class with no members; only its type parameter differs between uses.
 */
package unnamed;

public class Marker<E> {
}

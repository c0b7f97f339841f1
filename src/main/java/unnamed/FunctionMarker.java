/*
 * Empty generic marker interface: R is a type parameter with no members.
 */
package unnamed;

public interface FunctionMarker<R> {

}

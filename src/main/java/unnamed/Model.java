/*
 * Empty abstract generic base with type parameter M that declares no members.
 */
package unnamed;

public abstract class Model<M> {
}

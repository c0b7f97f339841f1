/*
 * Single-method contract that returns a string description of the implementer.
 */
package unnamed;

public interface Describable {
    String describe();
}

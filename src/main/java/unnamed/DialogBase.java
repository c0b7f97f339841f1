/*
 * Concrete subclass of DialogBaseImpl that adds no members of its own.
 */
package unnamed;

public class DialogBase extends DialogBaseImpl {
}

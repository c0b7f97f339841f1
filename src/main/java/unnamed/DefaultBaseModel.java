/*
 * Declares a SpinnerDrawable subclass that adds no fields or methods.
 */
package unnamed;

public class DefaultBaseModel extends SpinnerDrawable {
}

/*
 * Its static initializer builds one discarded instance, once, when the class is first initialized.
 */
package unnamed;

public final class Loader {
  static {
    new Loader();
  }
}

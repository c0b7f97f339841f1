/*
 * Declares a single-method contract that maps one input string to an output string.
 */
package unnamed;

public interface StringTransformer2 {
    String transform(String input);
}

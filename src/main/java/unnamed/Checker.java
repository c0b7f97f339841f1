/*
 * Declares a boolean test over a success flag and a response code, with the rule left to each
 * implementation.
 */
package unnamed;

public interface Checker {
    boolean check(boolean success, int responseCode);
}

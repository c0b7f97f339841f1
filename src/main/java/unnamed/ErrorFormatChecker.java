/*
 * Has one method, so a Kotlin or Java lambda can implement it.
 */
package unnamed;

/**
 * Checks an input's text: returns the error text to show, or null when the text is fine.
 */
public interface ErrorFormatChecker {
    String invokeFormatter(String text);
}

/*
 * Turns a source object, message and argument into a formatted log string.
 */
package unnamed;

public interface LogFormatter extends BaseMatcher {
    String formatLog(Object source, String message, Object argument);
}

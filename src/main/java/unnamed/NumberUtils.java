/*
 * Parses numeric text without throwing; every failure gives the caller's default.
 */
package unnamed;

/**
 * Numbers the backend sends as text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The text as an int, or def when it is null, empty or not a whole number. */
    public static int toIntOrDefault(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            // Whitespace is trimmed first, so " 42 " gives 42; "4.5", an empty string or a value
            // beyond the int range gives def.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

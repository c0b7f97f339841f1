/*
 * isEmpty and isBlank treat null as empty or blank. The other helpers forward to kotlin.text and
 * read one mask bit to decide whether ignoreCase counts. startsWith, endsWith and contains return
 * false on a null value. getString reads from AppContextHolder's application.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * The string helpers the app's Java code reaches under this name: Kotlin's kotlin.text functions
 * in their default-argument call form (value, args…, ignoreCase, mask, marker) — the mask only
 * says which trailing arguments were left at their default (ignoreCase = false) — plus a string
 * resource lookup on the application.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Whitespace-only text is not empty here, unlike with isBlank.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || StringsKt.isBlank(value);
    }

    public static String replace(String value, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        // Bit 4 of mask forces case-sensitive matching. For example, mask 4 with ignoreCase true
        // still replaces only exact-case matches.
        return StringsKt.replace(value, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static String replace(String value, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(value, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase, int mask, Object marker) {
        // With bit 2 set, ignoreCase is dropped. So startsWith("Abc", "a", true, 2, null) is
        // false, while mask 0 gives true.
        return value != null && StringsKt.startsWith(value, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /**
     * Gives the same result as startsWith, under the $default name that Kotlin uses for
     * default-argument calls.
     */
    public static boolean startsWith$default(String value, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(value, prefix, ignoreCase, mask, marker);
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase, int mask, Object marker) {
        return value != null && StringsKt.endsWith(value, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence value, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return value != null && StringsKt.contains(value, other, (mask & 2) == 0 && ignoreCase);
    }

    /**
     * Case is ignored only when ignoreCase is true, and two nulls count as equal.
     */
    public static boolean equalsIgnoreCase(String value, String other, boolean ignoreCase) {
        return StringsKt.equals(value, other, ignoreCase);
    }

    /** A string resource of the application. */
    public static String getString(int resId) {
        return AppContextHolder.getApplication().getString(resId);
    }
}

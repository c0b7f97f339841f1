/*
 * Fills the table once at class load: HIGHEST gets 1, VERY_LOW 2, DEFAULT 3, and any other
 * Priority constant keeps 0.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Maps {@link Priority} ordinals to switch case numbers.
 */
public final class PrioritySwitchMap {

    public static final int[] PRIORITY_CASES = new int[Priority.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught so its slot
        // simply stays 0.
        try {
            PRIORITY_CASES[Priority.HIGHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PRIORITY_CASES[Priority.VERY_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PRIORITY_CASES[Priority.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

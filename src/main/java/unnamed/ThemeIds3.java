/*
 * Holds two fixed integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ThemeIds3 {
    public static final int THEME_ID_1 = 2131492921;
    public static final int THEME_ID_2 = 2131493107;
}

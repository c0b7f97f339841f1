/*
 * Holds two int style identifiers as compile-time constants.
 */
package unnamed;

public final class ThemeIds2 {
    public static final int styleDefault = 2131886435;
    public static final int styleAlternate = 2131886436;
}

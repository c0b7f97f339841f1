/*
 * Holds two fixed resource identifiers for a theme and a dialog theme.
 */
package unnamed;

public final class ThemeResources {
    public static final int themeResId = 2131886435;
    public static final int dialogThemeResId = 2131886464;
}

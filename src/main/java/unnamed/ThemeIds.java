/*
 * Holds theme constants: six int literals, each named after its own value, plus defaultTheme, read
 * from the generated R.style class.
 */
package unnamed;

public final class ThemeIds {

  public static final int THEME_2131820544 = 2131820544;

  public static final int THEME_2131820545 = 2131820545;

  public static final int THEME_2131820546 = 2131820546;

  public static final int THEME_2131820547 = 2131820547;

  public static final int THEME_2131820549 = 2131820549;

  public static final int THEME_2131820548 = 2131820548;

  public static final int defaultTheme = R.style.defaultTheme;
}

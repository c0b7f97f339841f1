/*
 * Holds one dialog theme resource id, set once when the class initializes.
 */
package unnamed;

public final class DialogThemeRes {

  public static final int dialogTheme;

  static {
    dialogTheme = 2131886444;
  }
}

/*
 * Style resource ids for two dialog themes, from the generated R.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class ThemeRes {
    public static final int SweetDialogTheme = R.style.SweetDialogTheme;
    public static final int alertDialogTheme = R.style.alertDialogTheme;
}

/*
 * Copies two style ids from R into constants of its own.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class DialogStyleRes {
    public static final int THEME = R.style.THEME;
    public static final int guideDialogTheme = R.style.guideDialogTheme;
}

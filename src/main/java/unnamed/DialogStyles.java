/*
 * Copies five style ids from R into constants of its own, named as the R fields are, so each
 * constant is the same id reached through this class.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class DialogStyles {
    public static final int DEFAULT_THEME = R.style.DEFAULT_THEME;
    public static final int WINDOW_ANIMATION = R.style.WINDOW_ANIMATION;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int loadingDialog = R.style.loadingDialog;
    public static final int windowAnimations = R.style.windowAnimations;
}

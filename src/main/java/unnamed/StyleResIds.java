/*
 * Style ids for the bottom dialog animation, the dialog animation and the dialog theme, copied
 * from R.style.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class StyleResIds {
    public static final int bottomDialogAnimation = R.style.bottomDialogAnimation;
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int dialogTheme = R.style.dialogTheme;
}

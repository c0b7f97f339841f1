/*
 * Copies one style id, the dialog theme, from R into a static int field.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class GuideStyles {
    public static final int dialogTheme = R.style.dialogTheme;
}

/*
 * Style ids for the mock dialog and its animation, copied from R.style.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class StyleRes2 {
    public static final int mockDialogAnimation = R.style.mockDialogAnimation;
    public static final int mockDialogStyle = R.style.mockDialogStyle;
}

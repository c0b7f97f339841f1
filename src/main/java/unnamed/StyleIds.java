/*
 * Gathers style resource ids as int constants. Every constant is copied from R.style, except
 * defaultStyle, which gets a fixed literal in a static initializer.
 */
package unnamed;

public final class StyleIds {
    public static final int defaultStyle;

    static {
        defaultStyle = 2131887258;
    }

    public static final int ANIM_BOTTOM_DIALOG_FRAGMENT = R.style.ANIM_BOTTOM_DIALOG_FRAGMENT;
    public static final int BOTTOM_DIALOG_ANIMATION = R.style.BOTTOM_DIALOG_ANIMATION;
    public static final int BOTTOM_DIALOG_THEME = R.style.BOTTOM_DIALOG_THEME;
    public static final int baseDialogFragment = R.style.baseDialogFragment;
    public static final int dialog_theme = R.style.dialog_theme;
    public static final int publishPopupAnimation = R.style.publishPopupAnimation;
    public static final int themeStyle = R.style.themeStyle;
    public static final int topDialogAnimation = R.style.topDialogAnimation;
    public static final int windowAnimation = R.style.windowAnimation;
    public static final int windowAnimations = R.style.windowAnimations;
}

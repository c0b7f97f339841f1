/*
 * Holds color resource identifiers as integer constants: five fixed numeric ids, then aliases
 * copied from R.color, so callers can reach colors through one class.
 */
package unnamed;

public final class ColorResourceIds {

    /**
     * These five ids are literal values, unlike the R.color aliases below, so they do not change
     * when the generated resource table changes.
     */
    public static final int firstColorId = 2131099649;
    public static final int secondColorId = 2131099653;
    public static final int thirdColorId = 2131099654;
    public static final int fourthColorId = 2131099655;
    public static final int fifthColorId = 2131099656;

    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int popMenuDarkBubble = R.color.popMenuDarkBubble;
    public static final int popMenuLightBubble = R.color.popMenuLightBubble;
    public static final int popMenuLightTitle = R.color.popMenuLightTitle;
    public static final int wt_error = R.color.wt_error;
    public static final int wt_hint_color = R.color.wt_hint_color;
    public static final int wt_text_color = R.color.wt_text_color;
    public static final int wt_transparent = R.color.wt_transparent;
}

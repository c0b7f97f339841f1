/*
 * Holds int constants: eleven numbered fields set from literals, and named fields that copy
 * same-named values from R.color.
 */
package unnamed;

public final class ResourceIdsOne {
    /**
     * Literal-initialized static final ints are compile-time constants that Java copies into each
     * class that reads them, so a changed value here reaches those readers only after they are
     * recompiled.
     */
    public static final int resId1 = 2131100080;

    public static final int resId2 = 2131099892;

    public static final int resId3 = 2131099937;

    public static final int resId4 = 2131099968;

    public static final int resId5 = 2131099992;

    /**
     * The suffix says nothing about value order: resId6 is 2131100015 while resId7 is 2131100012.
     */
    public static final int resId6 = 2131100015;

    public static final int resId7 = 2131100012;

    public static final int resId8 = 2131100040;

    public static final int resId9 = 2131100046;

    public static final int resId10 = 2131100096;

    public static final int resId11 = 2131100099;

    /**
     * Named fields are kept in ASCII order, where digits and capitals sort before the underscore,
     * so colorText11 precedes colorText2 and colorTextMain precedes color_divider.
     */
    public static final int accentColor = R.color.accentColor;
    public static final int colorText11 = R.color.colorText11;
    public static final int colorText2 = R.color.colorText2;
    public static final int colorTextMain = R.color.colorTextMain;
    public static final int color_divider = R.color.color_divider;
    public static final int color_indicator = R.color.color_indicator;
    public static final int color_popup_bg = R.color.color_popup_bg;
    public static final int color_tab_normal = R.color.color_tab_normal;
    public static final int color_tab_selected = R.color.color_tab_selected;
    public static final int defaultTextColor = R.color.defaultTextColor;
    public static final int emphasisColor = R.color.emphasisColor;
    public static final int labelColor = R.color.labelColor;
    public static final int operationTextDefault = R.color.operationTextDefault;
    public static final int operationTextStyle1 = R.color.operationTextStyle1;
    public static final int operationTextStyle3 = R.color.operationTextStyle3;
    public static final int priceColor = R.color.priceColor;
    public static final int primaryColor = R.color.primaryColor;
    public static final int tabTitleNormal = R.color.tabTitleNormal;
    public static final int tabTitleSelected = R.color.tabTitleSelected;
    public static final int textColor = R.color.textColor;
    /**
     * Each name matches its R.color entry exactly, so a rename there must be made here too.
     */
    public static final int textStyleDefault = R.color.textStyleDefault;
    public static final int textStyleOne = R.color.textStyleOne;
    public static final int textStyleThree = R.color.textStyleThree;
}

/*
 * Holds drawable resource id constants as static final ints: seventeen fixed integer literals and
 * nine values taken from the generated R.drawable class. Code that reads them gets the ids as
 * ints, with no lookup at run time.
 */
package unnamed;

public final class DrawableRes3 {

    /**
     * These literals are fixed in source and do not follow R, so regenerating the resources leaves
     * them unchanged.
     */
    public static final int drawable01 = 2131232778;
    public static final int drawable02 = 2131232734;
    public static final int drawable03 = 2131232754;
    public static final int drawable04 = 2131232755;
    public static final int drawable05 = 2131232760;
    public static final int drawable06 = 2131232770;
    public static final int drawable07 = 2131232765;
    public static final int drawable08 = 2131232774;
    public static final int drawable09 = 2131232776;
    public static final int drawable10 = 2131232780;
    public static final int drawable11 = 2131232782;
    public static final int drawable12 = 2131232783;
    public static final int drawable13 = 2131232785;
    public static final int drawable14 = 2131232784;
    public static final int drawable15 = 2131232787;
    public static final int drawable16 = 2131232788;
    public static final int drawable17 = 2131232811;

    /**
     * Taken from R.drawable, so these follow whatever ids the resource build generates.
     */
    public static final int drawableSelected = R.drawable.drawable_selected;
    public static final int drawableSelectedBg = R.drawable.drawable_selected_bg;
    public static final int drawableUnselected = R.drawable.drawable_unselected;
    public static final int drawableUnselectedBg = R.drawable.drawable_unselected_bg;
    public static final int haitaoTag = R.drawable.haitao_tag;
    public static final int iconSelected = R.drawable.icon_selected;
    public static final int iconUnselected = R.drawable.icon_unselected;
    public static final int posterBackground = R.drawable.poster_background;
    public static final int posterBackgroundSmall = R.drawable.poster_background_small;
}

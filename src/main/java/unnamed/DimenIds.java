/*
 * Collects dimension resource ids as int constants. Two fields get literal values in their own
 * static blocks, and the rest copy R.dimen entries under matching names.
 */
package unnamed;

public final class DimenIds {

    /**
     * These two are fixed literals, so they do not follow the generated resources the way the
     * R.dimen copies below do.
     */
    public static final int dimenIdFirst;
    public static final int dimenIdSecond;

    static {
        dimenIdFirst = 2131493079;
    }

    static {
        dimenIdSecond = 2131493080;
    }

    /**
     * Each field holds the value of the R.dimen entry it names, so either one can be passed where
     * a dimension id is expected.
     */
    public static final int clearableEditTextPadding = R.dimen.clearableEditTextPadding;
    public static final int searchBarHeightBag = R.dimen.searchBarHeightBag;
    public static final int searchBarHeightMiddle = R.dimen.searchBarHeightMiddle;
    public static final int searchBarHeightSmall = R.dimen.searchBarHeightSmall;
    public static final int sideBarTextSize = R.dimen.sideBarTextSize;
    public static final int wm_pixel_default = R.dimen.wm_pixel_default;
    public static final int wm_radius_default = R.dimen.wm_radius_default;
    public static final int yz_widget_input_number_amount_text_size_max = R.dimen.yz_widget_input_number_amount_text_size_max;
    public static final int yz_widget_input_number_decorator_padding = R.dimen.yz_widget_input_number_decorator_padding;
    public static final int yz_widget_input_number_decorator_text_size = R.dimen.yz_widget_input_number_decorator_text_size;
    public static final int yz_widget_input_number_decorator_text_size_big = R.dimen.yz_widget_input_number_decorator_text_size_big;
    public static final int yz_widget_input_number_height_large = R.dimen.yz_widget_input_number_height_large;
    public static final int yz_widget_input_number_height_normal = R.dimen.yz_widget_input_number_height_normal;
}

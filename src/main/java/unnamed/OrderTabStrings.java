/*
 * Each constant equals the R.string id of the same name, so renaming or removing one of those
 * string resources breaks compilation here.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class OrderTabStrings {
    public static final int order_tab_100 = R.string.order_tab_100;
    public static final int order_tab_101 = R.string.order_tab_101;
    public static final int order_tab_102 = R.string.order_tab_102;
    public static final int order_tab_103 = R.string.order_tab_103;
    public static final int order_tab_104 = R.string.order_tab_104;
    public static final int order_tab_105 = R.string.order_tab_105;
    public static final int order_tab_106 = R.string.order_tab_106;
    public static final int order_tab_107 = R.string.order_tab_107;
    public static final int order_tab_3 = R.string.order_tab_3;
}

/*
 * Mirrors string resource ids from R under the same field names, so code can refer to them through
 * this one class. Each value is an int id, not text; the text itself is looked up through a
 * Context or Resources where it is shown.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class AppStrings {
    /**
     * Fields follow the alphabetical order of their R names, so a new one goes in under its exact
     * R name at its sorted place.
     */
    public static final int address_list = R.string.address_list;
    public static final int btnAddText = R.string.btnAddText;
    public static final int btnSelectText = R.string.btnSelectText;
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int emptyDescManage = R.string.emptyDescManage;
    public static final int emptyDescSelect = R.string.emptyDescSelect;
    public static final int headerLoadingText = R.string.headerLoadingText;
    public static final int headerPullingText = R.string.headerPullingText;
    public static final int headerRefreshingText = R.string.headerRefreshingText;
    public static final int lucky_bag_search_hint = R.string.lucky_bag_search_hint;
    public static final int rightText = R.string.rightText;
    public static final int sample_order_title = R.string.sample_order_title;
    /**
     * The six sample_tab fields differ only by the numbers 201 to 206 in their names; nothing here
     * links them to tab positions.
     */
    public static final int sample_tab_201 = R.string.sample_tab_201;
    public static final int sample_tab_202 = R.string.sample_tab_202;
    public static final int sample_tab_203 = R.string.sample_tab_203;
    public static final int sample_tab_204 = R.string.sample_tab_204;
    public static final int sample_tab_205 = R.string.sample_tab_205;
    public static final int sample_tab_206 = R.string.sample_tab_206;
    public static final int search_empty_tip = R.string.search_empty_tip;
    public static final int search_hint = R.string.search_hint;
    public static final int selectAddressMessage = R.string.selectAddressMessage;
    public static final int tab_title_with_count = R.string.tab_title_with_count;
    public static final int titleAddress = R.string.titleAddress;
    public static final int titleAddressSelect = R.string.titleAddressSelect;
    public static final int titleEditAddress = R.string.titleEditAddress;
    public static final int titleEditAddressType = R.string.titleEditAddressType;
}

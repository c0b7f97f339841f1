/*
 * Holds layout resource IDs as int constants: ID_01 through ID_43 are fixed literals, while the
 * named constants take their values from the generated R.layout class.
 */
package unnamed;

public final class LayoutIds4 {
    /**
     * The numeric suffixes do not follow value order: ID_01 is 2131493334, which sits between
     * ID_09 and ID_10, so code must not assume that a higher suffix means a higher ID.
     */
    public static final int ID_01 = 2131493334;

    /**
     * ID_02 through ID_05 are consecutive, 2131493326 to 2131493329.
     */
    public static final int ID_02 = 2131493326;

    public static final int ID_03 = 2131493327;

    public static final int ID_04 = 2131493328;

    public static final int ID_05 = 2131493329;

    /**
     * ID_06 and ID_07 are swapped relative to value order, 2131493331 before 2131493330; the same
     * holds for ID_13 and ID_14, ID_17 and ID_18, ID_21 and ID_22, ID_25 and ID_26, ID_28 and
     * ID_29, and ID_39 and ID_40.
     */
    public static final int ID_06 = 2131493331;

    public static final int ID_07 = 2131493330;

    public static final int ID_08 = 2131493332;

    public static final int ID_09 = 2131493333;

    public static final int ID_10 = 2131493335;

    public static final int ID_11 = 2131493336;

    public static final int ID_12 = 2131493337;

    public static final int ID_13 = 2131493339;

    public static final int ID_14 = 2131493338;

    public static final int ID_15 = 2131493340;

    public static final int ID_16 = 2131493341;

    public static final int ID_17 = 2131493343;

    public static final int ID_18 = 2131493342;

    public static final int ID_19 = 2131493344;

    /**
     * ID_20 is 2131493349, above the four constants that follow it, which run from 2131493345 to
     * 2131493348.
     */
    public static final int ID_20 = 2131493349;

    public static final int ID_21 = 2131493346;

    public static final int ID_22 = 2131493345;

    public static final int ID_23 = 2131493347;

    public static final int ID_24 = 2131493348;

    public static final int ID_25 = 2131493351;

    public static final int ID_26 = 2131493350;

    public static final int ID_27 = 2131493352;

    public static final int ID_28 = 2131493354;

    public static final int ID_29 = 2131493353;

    public static final int ID_30 = 2131493355;

    public static final int ID_31 = 2131493356;

    /**
     * ID_32 jumps to 2131493367, while ID_33 through ID_42 cover 2131493357 to 2131493366 in mixed
     * order and ID_43 ends the block at 2131493368.
     */
    public static final int ID_32 = 2131493367;

    public static final int ID_33 = 2131493360;

    public static final int ID_34 = 2131493357;

    public static final int ID_35 = 2131493358;

    public static final int ID_36 = 2131493359;

    public static final int ID_37 = 2131493361;

    public static final int ID_38 = 2131493362;

    public static final int ID_39 = 2131493364;

    public static final int ID_40 = 2131493363;

    public static final int ID_41 = 2131493365;

    public static final int ID_42 = 2131493366;

    public static final int ID_43 = 2131493368;

    /**
     * From here each constant copies a field of R.layout, so its value follows that class rather
     * than a literal written in this file.
     */
    public static final int FOCUS_CONTAINER_ITEM = R.layout.focus_container_item;
    /**
     * A layout separate from home_search_clear_history_dialog below, although both names mention
     * clearing history.
     */
    public static final int dialog_confirm_clear_history = R.layout.dialog_confirm_clear_history;
    public static final int home_dialog_wechat_upgrade = R.layout.home_dialog_wechat_upgrade;
    /**
     * home_fragment_lucky_bag and home_fragment_lucky_bag_guide are two separate fragment layouts,
     * and five home_item_lucky_bag layouts follow them.
     */
    public static final int home_fragment_lucky_bag = R.layout.home_fragment_lucky_bag;
    public static final int home_fragment_lucky_bag_guide = R.layout.home_fragment_lucky_bag_guide;
    public static final int home_fragment_store_main = R.layout.home_fragment_store_main;
    public static final int home_item_lucky_bag_content = R.layout.home_item_lucky_bag_content;
    public static final int home_item_lucky_bag_grid_goods = R.layout.home_item_lucky_bag_grid_goods;
    public static final int home_item_lucky_bag_image = R.layout.home_item_lucky_bag_image;
    public static final int home_item_lucky_bag_title = R.layout.home_item_lucky_bag_title;
    public static final int home_item_lucky_bag_video = R.layout.home_item_lucky_bag_video;
    public static final int home_item_store_item = R.layout.home_item_store_item;
    public static final int home_item_store_main = R.layout.home_item_store_main;
    public static final int home_item_store_simple = R.layout.home_item_store_simple;
    public static final int home_keywords_search_item = R.layout.home_keywords_search_item;
    public static final int home_keywords_search_view = R.layout.home_keywords_search_view;
    public static final int home_launcher_ad_view = R.layout.home_launcher_ad_view;
    public static final int home_launcher_container = R.layout.home_launcher_container;
    public static final int home_launcher_guide_view = R.layout.home_launcher_guide_view;
    public static final int home_main_activity = R.layout.home_main_activity;
    public static final int home_more_item_view = R.layout.home_more_item_view;
    /**
     * A separate layout from home_more_item_view on the line above.
     */
    public static final int home_more_item_view_vertical = R.layout.home_more_item_view_vertical;
    /**
     * home_normal_tab and home_special_tab further down are distinct layouts.
     */
    public static final int home_normal_tab = R.layout.home_normal_tab;
    public static final int home_search_activity_new = R.layout.home_search_activity_new;
    public static final int home_search_bar_layout = R.layout.home_search_bar_layout;
    public static final int home_search_clear_history_dialog = R.layout.home_search_clear_history_dialog;
    public static final int home_search_fragment = R.layout.home_search_fragment;
    public static final int home_search_history_item_layout = R.layout.home_search_history_item_layout;
    public static final int home_search_history_layout = R.layout.home_search_history_layout;
    public static final int home_search_hot_point_header_view = R.layout.home_search_hot_point_header_view;
    public static final int home_search_hot_point_item = R.layout.home_search_hot_point_item;
    public static final int home_searchbar_item_layout = R.layout.home_searchbar_item_layout;
    public static final int home_slice_focus_input = R.layout.home_slice_focus_input;
    public static final int home_slice_home_page_guide_card = R.layout.home_slice_home_page_guide_card;
    public static final int home_slice_order_guide_card = R.layout.home_slice_order_guide_card;
    public static final int home_special_tab = R.layout.home_special_tab;
    public static final int home_test = R.layout.home_test;
    public static final int homepage_search_suggest_history = R.layout.homepage_search_suggest_history;
    /**
     * homepage_store_main_grid_item, homepage_store_main_item and homepage_store_main_simple_item
     * differ from the home_item_store_main and home_item_store_simple layouts above.
     */
    public static final int homepage_store_main_grid_item = R.layout.homepage_store_main_grid_item;
    public static final int homepage_store_main_item = R.layout.homepage_store_main_item;
    public static final int homepage_store_main_simple_item = R.layout.homepage_store_main_simple_item;
    /**
     * The only camel-case name; it maps to keywords_search_item, which is a different layout from
     * home_keywords_search_item.
     */
    public static final int keywordsSearchItem = R.layout.keywords_search_item;
    /**
     * search_history_item_view is separate from home_search_history_item_layout.
     */
    public static final int search_history_item_view = R.layout.search_history_item_view;
}

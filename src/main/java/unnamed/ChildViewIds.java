/*
 * Copies view ids from the generated R into named constants for findViewById and similar lookups.
 * Each field equals its R.id counterpart and holds an id, not a view.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ChildViewIds {
    /**
     * Looking up one of these ids in a layout that doesn't declare it finds nothing, and
     * findViewById returns null. Callers must therefore search the layout that contains these
     * views.
     */
    public static final int category_list = R.id.category_list;
    public static final int commission_end_edit_text = R.id.commission_end_edit_text;
    public static final int commission_start_edit_text = R.id.commission_start_edit_text;
    public static final int commission_view = R.id.commission_view;
    public static final int content_layout = R.id.content_layout;
    public static final int drawer_title_view = R.id.drawer_title_view;
    public static final int first_check_box = R.id.first_check_box;
    public static final int first_layout = R.id.first_layout;
    public static final int goods_category_view = R.id.goods_category_view;
    /**
     * min and max, and likewise the commission and sell start and end fields, are separate ids, so
     * each field must be found and read on its own.
     */
    public static final int max_price_edit_text = R.id.max_price_edit_text;
    public static final int min_price_edit_text = R.id.min_price_edit_text;
    public static final int price_view = R.id.price_view;
    public static final int primary_button = R.id.primary_button;
    public static final int range_layout = R.id.range_layout;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_button = R.id.search_button;
    public static final int search_view = R.id.search_view;
    public static final int second_check_box = R.id.second_check_box;
    public static final int secondary_button = R.id.secondary_button;
    public static final int sell_end_edit_text = R.id.sell_end_edit_text;
    public static final int sell_start_edit_text = R.id.sell_start_edit_text;
    public static final int tag_flexbox_layout = R.id.tag_flexbox_layout;
    public static final int third_check_box = R.id.third_check_box;
    public static final int title_view = R.id.title_view;
}

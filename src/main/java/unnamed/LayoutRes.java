/*
 * Collects ten layout ids from R under constant names, some upper-case, some camel-case and some
 * matching the raw resource names. They cover message items, pop menu parts, a keyboard view, a
 * SKU page animation and the picker views, each value being the id that R assigns.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class LayoutRes {
    public static final int MSG_ITEM_NOMAL_VIEW = R.layout.msg_item_nomal_view;
    public static final int MSG_NOTICE_CELL = R.layout.msg_notice_cell;
    public static final int containerLayout = R.layout.container_layout;
    public static final int layout_keyboard_view = R.layout.layout_keyboard_view;
    public static final int popMenuItemHorizontal = R.layout.pop_menu_item_horizontal;
    public static final int popMenuItemVertical = R.layout.pop_menu_item_vertical;
    public static final int popMenuView = R.layout.pop_menu_view;
    public static final int skuPageAnimation = R.layout.sku_page_animation;
    public static final int wantui_area_picker_view_item = R.layout.wantui_area_picker_view_item;
    public static final int wantui_view_data_picker = R.layout.wantui_view_data_picker;
}

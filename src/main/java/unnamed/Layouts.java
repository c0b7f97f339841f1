/*
 * Mirrors seven layout ids from the generated R class as constants; each field only copies the id
 * R assigns, and some fields are renamed to camelCase (activityWebView, skeletonGoodsItem) while
 * the rest keep the resource name.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class Layouts {
    public static final int activityWebView = R.layout.activity_web_view;
    public static final int goods_item_goods_commerce = R.layout.goods_item_goods_commerce;
    public static final int layout_classic_header = R.layout.layout_classic_header;
    public static final int skeletonGoodsItem = R.layout.skeleton_goods_item;
    public static final int wantui_segmented_tab = R.layout.wantui_segmented_tab;
    public static final int wantui_share_bottom_dialog_fragment = R.layout.wantui_share_bottom_dialog_fragment;
    public static final int wantui_share_bottom_dialog_item = R.layout.wantui_share_bottom_dialog_item;
}

/*
 * Names seven view ids of a goods item's actions; itemLayout maps to goods_info_layout rather than
 * a same-named id.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ItemViewIds {
    public static final int editButton = R.id.edit_button;
    public static final int itemLayout = R.id.goods_info_layout;
    public static final int labelButton = R.id.labelButton;
    public static final int offShelfButton = R.id.off_shelf_button;
    public static final int onShelfButton = R.id.on_shelf_button;
    public static final int removeButton = R.id.remove_button;
    public static final int shareButton = R.id.share_button;
}

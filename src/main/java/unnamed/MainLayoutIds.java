/*
 * Each constant reads the R.layout entry it is named after, lower case kept, so a renamed layout
 * file must be renamed here too.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class MainLayoutIds {
    public static final int widget_cashback_view = R.layout.widget_cashback_view;
    public static final int widget_item_goods_card = R.layout.widget_item_goods_card;
    public static final int widget_item_goods_list = R.layout.widget_item_goods_list;
    public static final int widget_item_tag = R.layout.widget_item_tag;
}

/*
 * Integer constants for layout identifiers, gathered under readable names so other classes can
 * refer to them. The first group holds literal values. The second group copies fields of the
 * generated R.layout class, so those values follow the layouts they name. Several of the copied
 * fields point at the same R.layout entry under two spellings, and therefore always hold equal
 * values. No logic runs here; the class only supplies values.
 */
package unnamed;

public final class SecondaryResIds {
    /**
     * Literal static final ints are inlined into each class that reads them, so changing one
     * requires recompiling every user, or the user keeps the old number.
     */
    public static final int secondResId01 = 2131493513;

    public static final int secondResId02 = 2131493505;

    public static final int secondResId03 = 2131493506;

    public static final int secondResId04 = 2131493507;

    public static final int secondResId05 = 2131493508;

    public static final int secondResId06 = 2131493510;

    public static final int secondResId07 = 2131493509;

    public static final int secondResId08 = 2131493511;

    public static final int secondResId09 = 2131493512;

    public static final int secondResId10 = 2131493514;

    public static final int secondResId11 = 2131493515;

    public static final int secondResId12 = 2131493516;

    public static final int secondResId13 = 2131493518;

    public static final int secondResId14 = 2131493517;

    public static final int secondResId15 = 2131493519;

    public static final int secondResId16 = 2131493520;

    public static final int secondResId17 = 2131493522;

    public static final int secondResId18 = 2131493521;

    public static final int secondResId19 = 2131493523;

    public static final int paySkuPage = 2131493528;

    public static final int secondResId21 = 2131493525;

    public static final int secondResId22 = 2131493524;

    public static final int secondResId23 = 2131493526;

    public static final int secondResId24 = 2131493527;

    public static final int payViewOrderAddressNormal = 2131493531;

    public static final int payViewOrderAddress = 2131493530;

    /**
     * From here on, each field copies an R.layout entry instead of a fixed number, so the value
     * follows the identifier generated for that layout.
     */
    public static final int payConfirmOrderPage = R.layout.pay_confirm_order_page;
    public static final int payConfirmOrderSkeleton = R.layout.pay_confirm_order_skeleton;
    public static final int payGoodsItemSkeletonGrid = R.layout.pay_goods_item_skeleton_grid;
    public static final int payGuangCoinItem = R.layout.pay_guang_coin_item;
    /**
     * pay_item_goods_more further down copies the same R.layout.pay_item_goods_more, so the two
     * fields always hold one value, and either name can be used.
     */
    public static final int payItemGoodsMore = R.layout.pay_item_goods_more;
    /**
     * pay_sku_item_layout further down copies the same R.layout.pay_sku_item_layout, so the two
     * fields are interchangeable.
     */
    public static final int paySkuItemLayout = R.layout.pay_sku_item_layout;
    public static final int pay_h5_casher_new = R.layout.pay_h5_casher_new;
    public static final int pay_item_goods_more = R.layout.pay_item_goods_more;
    public static final int pay_layout_goods_more = R.layout.pay_layout_goods_more;
    public static final int pay_marque_view = R.layout.pay_marque_view;
    public static final int pay_overseas_popview = R.layout.pay_overseas_popview;
    public static final int pay_pay_state_page = R.layout.pay_pay_state_page;
    public static final int pay_select_goods_item = R.layout.pay_select_goods_item;
    public static final int pay_select_multiple_tip = R.layout.pay_select_multiple_tip;
    public static final int pay_select_sku_vh = R.layout.pay_select_sku_vh;
    public static final int pay_sku_bottom_btn_single = R.layout.pay_sku_bottom_btn_single;
    public static final int pay_sku_bottom_btn_two = R.layout.pay_sku_bottom_btn_two;
    public static final int pay_sku_bottom_customer_view = R.layout.pay_sku_bottom_customer_view;
    public static final int pay_sku_bottom_select_sku_item = R.layout.pay_sku_bottom_select_sku_item;
    public static final int pay_sku_bottom_select_sku_sub_item = R.layout.pay_sku_bottom_select_sku_sub_item;
    public static final int pay_sku_bottom_tips_normal = R.layout.pay_sku_bottom_tips_normal;
    public static final int pay_sku_bottom_tips_presale = R.layout.pay_sku_bottom_tips_presale;
    public static final int pay_sku_bottom_title_with_stepper_item = R.layout.pay_sku_bottom_title_with_stepper_item;
    public static final int pay_sku_item_layout = R.layout.pay_sku_item_layout;
    public static final int pay_sku_item_view = R.layout.pay_sku_item_view;
}

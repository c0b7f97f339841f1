/*
 * Holds layout resource identifiers as int constants. A first block has literal values, each equal
 * to the number in its own name. A second block reads its values from R.layout, and there several
 * differently named constants point at the same layout.
 */
package unnamed;

public final class LayoutIds8 {
  /**
   * Literal static final ints are compile-time constants that javac copies into calling classes.
   * Changing a value here therefore needs those classes recompiled as well.
   */
  public static final int resId2131492997 = 2131492997;

  public static final int resId2131492989 = 2131492989;

  public static final int resId2131492990 = 2131492990;

  public static final int resId2131492991 = 2131492991;

  public static final int resId2131492992 = 2131492992;

  public static final int resId2131492994 = 2131492994;

  public static final int resId2131492993 = 2131492993;

  public static final int resId2131492995 = 2131492995;

  public static final int resId2131492996 = 2131492996;

  public static final int resId2131492998 = 2131492998;

  public static final int resId2131492999 = 2131492999;

  /**
   * Declaration order does not follow numeric order, as 2131493002 before 2131493001 shows; order
   * has no effect on any value.
   */
  public static final int resId2131493000 = 2131493000;

  public static final int resId2131493002 = 2131493002;

  public static final int resId2131493001 = 2131493001;

  public static final int resId2131493003 = 2131493003;

  public static final int resId2131493004 = 2131493004;

  public static final int resId2131493006 = 2131493006;

  public static final int resId2131493005 = 2131493005;

  public static final int resId2131493007 = 2131493007;

  public static final int resId2131493012 = 2131493012;

  public static final int resId2131493009 = 2131493009;

  public static final int resId2131493008 = 2131493008;

  public static final int resId2131493010 = 2131493010;

  public static final int resId2131493011 = 2131493011;

  public static final int resId2131493014 = 2131493014;

  public static final int resId2131493013 = 2131493013;

  public static final int resId2131493015 = 2131493015;

  public static final int resId2131493017 = 2131493017;

  public static final int resId2131493016 = 2131493016;

  public static final int resId2131493018 = 2131493018;

  public static final int resId2131493019 = 2131493019;

  /**
   * Each literal's name repeats its value. A value changed without renaming its constant leaves
   * callers reading a number in the name that no longer matches.
   */
  public static final int resId2131493030 = 2131493030;

  public static final int resId2131493023 = 2131493023;

  public static final int resId2131493020 = 2131493020;

  public static final int resId2131493021 = 2131493021;

  public static final int resId2131493022 = 2131493022;

  public static final int resId2131493024 = 2131493024;

  public static final int resId2131493025 = 2131493025;

  public static final int resId2131493027 = 2131493027;

  public static final int resId2131493026 = 2131493026;

  public static final int resId2131493028 = 2131493028;

  public static final int resId2131493029 = 2131493029;

  public static final int resId2131493034 = 2131493034;

  public static final int resId2131493032 = 2131493032;

  public static final int resId2131493031 = 2131493031;

  public static final int resId2131493033 = 2131493033;

  public static final int resId2131493035 = 2131493035;

  public static final int resId2131493037 = 2131493037;

  public static final int resId2131493038 = 2131493038;

  public static final int resId2131493039 = 2131493039;

  public static final int resId2131493040 = 2131493040;

  public static final int resId2131493041 = 2131493041;

  public static final int resId2131493042 = 2131493042;

  public static final int resId2131493043 = 2131493043;

  public static final int resId2131493044 = 2131493044;

  public static final int resId2131493045 = 2131493045;

  public static final int resId2131493046 = 2131493046;

  public static final int resId2131493048 = 2131493048;

  public static final int resId2131493047 = 2131493047;

  public static final int resId2131493049 = 2131493049;

  public static final int resId2131493050 = 2131493050;

  public static final int resId2131493073 = 2131493073;

  public static final int resId2131493070 = 2131493070;

  public static final int resId2131493071 = 2131493071;

  public static final int resId2131493072 = 2131493072;

  public static final int resId2131493075 = 2131493075;

  public static final int resId2131493074 = 2131493074;

  public static final int resId2131493076 = 2131493076;

  public static final int resId2131493077 = 2131493077;

  public static final int resId2131493078 = 2131493078;

  /**
   * This block is not sorted: 2131493069 and 2131493036 come after 2131493078 in the source.
   */
  public static final int resId2131493069 = 2131493069;

  public static final int resId2131493036 = 2131493036;

  public static final int resId2131493053 = 2131493053;

  public static final int resId2131493054 = 2131493054;

  public static final int resId2131493055 = 2131493055;

  public static final int resId2131493056 = 2131493056;

  public static final int resId2131493060 = 2131493060;

  public static final int resId2131493059 = 2131493059;

  public static final int resId2131493057 = 2131493057;

  public static final int resId2131493068 = 2131493068;

  public static final int resId2131493066 = 2131493066;

  public static final int resId2131493064 = 2131493064;

  public static final int resId2131493065 = 2131493065;

  public static final int resId2131493051 = 2131493051;

  public static final int resId2131493061 = 2131493061;

  public static final int resId2131493062 = 2131493062;

  public static final int resId2131493063 = 2131493063;

  public static final int resId2131493058 = 2131493058;

  public static final int resId2131493067 = 2131493067;

  public static final int resId2131493052 = 2131493052;

  /**
   * From here on each value comes from R.layout, so it follows whatever identifier the resource
   * build assigns rather than a fixed number.
   */
  public static final int BO_ORDER_DETAIL_LOADING_VIEW = R.layout.bo_order_detail_loading_view;
  public static final int BO_ORDER_GOODS_REMARKS = R.layout.bo_order_goods_remarks;
  public static final int BO_ORDER_LIST_FRAGMENT = R.layout.bo_order_list_fragment;
  /**
   * BO_ORDER_TAB_TITLE, layoutTabTitle and layoutTabTitleWithLine all resolve to
   * R.layout.bo_order_tab_title. Pointing one of them at another layout does not move the other
   * two.
   */
  public static final int BO_ORDER_TAB_TITLE = R.layout.bo_order_tab_title;
  /**
   * Refers to a separate layout, bo_order_tab_title01, not the one shared by the other tab title
   * constants.
   */
  public static final int BO_ORDER_TAB_TITLE01 = R.layout.bo_order_tab_title01;
  public static final int BO_PCA_ORDER_GOODS_VIEW = R.layout.bo_pca_order_goods_view;
  public static final int BO_PCA_ORDER_LIST_ITEM = R.layout.bo_pca_order_list_item;
  public static final int boActivityOrderDetail = R.layout.bo_activity_order_detail;
  public static final int boActivityOrderList = R.layout.bo_activity_order_list;
  public static final int boActivityOrderManager = R.layout.bo_activity_order_manager;
  public static final int boActivityOrderSearch = R.layout.bo_activity_order_search;
  public static final int bo_acitvity_after_sale_list = R.layout.bo_acitvity_after_sale_list;
  public static final int bo_acitvity_after_sale_search_list = R.layout.bo_acitvity_after_sale_search_list;
  public static final int bo_acitvity_exchange_list = R.layout.bo_acitvity_exchange_list;
  public static final int bo_acitvity_sample_list = R.layout.bo_acitvity_sample_list;
  public static final int bo_activity_aftersale_consult = R.layout.bo_activity_aftersale_consult;
  public static final int bo_activity_cart_goods = R.layout.bo_activity_cart_goods;
  public static final int bo_activity_delivery_items = R.layout.bo_activity_delivery_items;
  public static final int bo_activity_pca_order_detail = R.layout.bo_activity_pca_order_detail;
  public static final int bo_activity_refund_detail = R.layout.bo_activity_refund_detail;
  public static final int bo_activity_sample_order_detail = R.layout.bo_activity_sample_order_detail;
  public static final int bo_activity_sample_search = R.layout.bo_activity_sample_search;
  public static final int bo_activity_update_logistics = R.layout.bo_activity_update_logistics;
  public static final int bo_activity_wait_payment = R.layout.bo_activity_wait_payment;
  public static final int bo_after_order_list_item = R.layout.bo_after_order_list_item;
  public static final int bo_after_sale_view = R.layout.bo_after_sale_view;
  /**
   * These two are distinct from btnOrderOperation and detailBtnOrderOperation2 below, which use
   * the bo_detail_ layouts.
   */
  public static final int bo_btn_order_operation = R.layout.bo_btn_order_operation;
  public static final int bo_btn_order_operation2 = R.layout.bo_btn_order_operation2;
  public static final int bo_cart_goods_list_cps = R.layout.bo_cart_goods_list_cps;
  public static final int bo_cart_goods_list_self = R.layout.bo_cart_goods_list_self;
  public static final int bo_common_title_with_back = R.layout.bo_common_title_with_back;
  public static final int bo_consult_attach_item = R.layout.bo_consult_attach_item;
  /**
   * A different layout from consult_messages_item further down, despite the similar names.
   */
  public static final int bo_consult_message_item = R.layout.bo_consult_message_item;
  public static final int bo_cps_order_goods_view = R.layout.bo_cps_order_goods_view;
  /**
   * The two bo_layout_tag constants, the two bo_tag_view constants and tagLayoutNarrow and
   * tagLayoutWide name six distinct layouts.
   */
  public static final int bo_layout_tag_long = R.layout.bo_layout_tag_long;
  public static final int bo_layout_tag_short = R.layout.bo_layout_tag_short;
  public static final int bo_pca_order_view = R.layout.bo_pca_order_view;
  public static final int bo_sample_order_goods_view = R.layout.bo_sample_order_goods_view;
  public static final int bo_sample_order_list_item = R.layout.bo_sample_order_list_item;
  public static final int bo_sample_order_view = R.layout.bo_sample_order_view;
  public static final int bo_sample_title = R.layout.bo_sample_title;
  public static final int bo_self_order_goods_view = R.layout.bo_self_order_goods_view;
  public static final int bo_self_order_list_item = R.layout.bo_self_order_list_item;
  public static final int bo_self_order_view = R.layout.bo_self_order_view;
  public static final int bo_tag_view_long = R.layout.bo_tag_view_long;
  public static final int bo_tag_view_short = R.layout.bo_tag_view_short;
  /**
   * Same value as layoutAfterSaleInfo below; both refer to bo_widget_after_sale_info.
   */
  public static final int bo_widget_after_sale_info = R.layout.bo_widget_after_sale_info;
  /**
   * Same value as layoutAftersaleExtra below.
   */
  public static final int bo_widget_aftersale_extra = R.layout.bo_widget_aftersale_extra;
  /**
   * Same value as cartGoodsCpsLayout below. layoutCartGoodsCps uses a different layout,
   * layout_cart_goods_cps.
   */
  public static final int bo_widget_cart_goods_cps = R.layout.bo_widget_cart_goods_cps;
  public static final int bo_widget_order_detail_goods = R.layout.bo_widget_order_detail_goods;
  /**
   * Same value as layoutOrderDetailProfit below. layoutOrderProfitRow refers to the separate
   * layout_order_profit_row.
   */
  public static final int bo_widget_order_detail_profit = R.layout.bo_widget_order_detail_profit;
  public static final int bo_widget_order_detail_profit_item = R.layout.bo_widget_order_detail_profit_item;
  /**
   * Same value as layoutOrderDetailRemark below.
   */
  public static final int bo_widget_order_detail_remark = R.layout.bo_widget_order_detail_remark;
  /**
   * Same value as layoutOrderHeader below, which also refers to bo_widget_sample_express.
   */
  public static final int bo_widget_sample_express = R.layout.bo_widget_sample_express;
  public static final int btnOrderOperation = R.layout.bo_detail_btn_order_operation;
  public static final int cartFilterPop = R.layout.cart_filter_pop;
  public static final int cartGoodsCpsLayout = R.layout.bo_widget_cart_goods_cps;
  /**
   * cartGoodsSelf and cartGoodsSelfLayout both refer to bo_widget_cart_goods_self.
   * layoutCartGoodsSelf refers to layout_cart_goods_self instead.
   */
  public static final int cartGoodsSelf = R.layout.bo_widget_cart_goods_self;
  public static final int cartGoodsSelfLayout = R.layout.bo_widget_cart_goods_self;
  public static final int consult_messages_item = R.layout.consult_messages_item;
  public static final int cpsOrderItem = R.layout.bo_cps_order_item;
  public static final int cpsOrderListItem = R.layout.bo_cps_order_list_item;
  public static final int cpsOrderSpcialLiveItem = R.layout.bo_cps_order_spcial_live_item;
  public static final int deliveryGoodsFooter = R.layout.bo_delivery_goods_footer;
  public static final int deliveryGoodsGoods = R.layout.bo_delivery_goods_goods;
  public static final int deliveryGoodsHeader = R.layout.bo_delivery_goods_header;
  public static final int delivery_goods_item = R.layout.delivery_goods_item;
  public static final int detailAddressBtn = R.layout.bo_detail_address_btn;
  public static final int detailBtnOrderOperation2 = R.layout.bo_detail_btn_order_operation2;
  public static final int dialogAftersaleMessage = R.layout.bo_dialog_aftersale_message;
  public static final int dialogAftersaleRefuse = R.layout.bo_dialog_aftersale_refuse;
  public static final int dialogOrderCancel = R.layout.bo_dialog_order_cancel;
  public static final int dialogOrderRemark = R.layout.bo_dialog_order_remark;
  public static final int express_list_item = R.layout.express_list_item;
  public static final int filterCartGoodsLayout = R.layout.bo_filter_cart_goods;
  /**
   * Same value as layoutFilterSubItem below.
   */
  public static final int filterItemSubItemLayout = R.layout.bo_filter_item_sub_item;
  public static final int filterOrderPopViewLayout = R.layout.bo_filter_order_pop_view;
  public static final int fragmentCartGoodsListLayout = R.layout.bo_fragment_cart_goods_list;
  /**
   * This constant and goodsAftersaleViewSelfLayout share their values with layoutGoodsAftersaleCps
   * and layoutGoodsAftersaleSelf below.
   */
  public static final int goodsAftersaleViewCpsLayout = R.layout.bo_goods_aftersale_view_cps;
  public static final int goodsAftersaleViewSelfLayout = R.layout.bo_goods_aftersale_view_self;
  public static final int goodsItemView = R.layout.bo_detail_goods_item_view;
  /**
   * Same value as layoutOrderPriceItem below.
   */
  public static final int goodsPriceItemLayout = R.layout.bo_goods_price_item;
  /**
   * Same value as layoutOrderServiceItem below.
   */
  public static final int goods_service_item = R.layout.goods_service_item;
  public static final int item_after_sale = R.layout.item_after_sale;
  public static final int layoutAfterSaleInfo = R.layout.bo_widget_after_sale_info;
  public static final int layoutAftersaleConsult = R.layout.layout_aftersale_consult;
  public static final int layoutAftersaleExtra = R.layout.bo_widget_aftersale_extra;
  public static final int layoutCartGoodsCps = R.layout.layout_cart_goods_cps;
  public static final int layoutCartGoodsSelf = R.layout.layout_cart_goods_self;
  public static final int layoutFilterSubItem = R.layout.bo_filter_item_sub_item;
  public static final int layoutGoodsAftersaleCps = R.layout.bo_goods_aftersale_view_cps;
  public static final int layoutGoodsAftersaleSelf = R.layout.bo_goods_aftersale_view_self;
  /**
   * This constant and layoutOrderDetailExtra share their values with orderDetailDelivery and
   * orderDetailExtra below.
   */
  public static final int layoutOrderDetailDelivery = R.layout.bo_widget_order_detail_delivery;
  public static final int layoutOrderDetailExtra = R.layout.bo_widget_order_detail_extra;
  public static final int layoutOrderDetailProfit = R.layout.bo_widget_order_detail_profit;
  public static final int layoutOrderDetailRemark = R.layout.bo_widget_order_detail_remark;
  public static final int layoutOrderHeader = R.layout.bo_widget_sample_express;
  public static final int layoutOrderPriceItem = R.layout.bo_goods_price_item;
  public static final int layoutOrderProfitRow = R.layout.layout_order_profit_row;
  public static final int layoutOrderServiceItem = R.layout.goods_service_item;
  public static final int layoutTabTitle = R.layout.bo_order_tab_title;
  public static final int layoutTabTitleWithLine = R.layout.bo_order_tab_title;
  /**
   * longOperationButton, operationButton, operationButtonWide and shortOperationButton each refer
   * to a layout of their own.
   */
  public static final int longOperationButton = R.layout.long_operation_button;
  public static final int luckyBagOrderItem = R.layout.lucky_bag_order_item;
  public static final int lucky_bag_cancle_view = R.layout.lucky_bag_cancle_view;
  public static final int lucky_bag_item = R.layout.lucky_bag_item;
  public static final int lucky_bag_list_item = R.layout.lucky_bag_list_item;
  public static final int luckybag_detail_loading_view = R.layout.luckybag_detail_loading_view;
  public static final int operationButton = R.layout.operation_button;
  public static final int operationButtonWide = R.layout.operation_button_wide;
  public static final int orderDetailAddress = R.layout.bo_widget_order_detail_address;
  public static final int orderDetailConsult = R.layout.bo_widget_order_detail_consult;
  public static final int orderDetailDelivery = R.layout.bo_widget_order_detail_delivery;
  public static final int orderDetailExtra = R.layout.bo_widget_order_detail_extra;
  public static final int order_cancel_item = R.layout.order_cancel_item;
  public static final int pcaGoodsItemView = R.layout.bo_detail_pca_goods_item_view;
  public static final int pcaOrderItem = R.layout.pca_order_item;
  public static final int pop_more_operation = R.layout.pop_more_operation;
  public static final int sampleOrderItem = R.layout.sample_order_item;
  public static final int selfOrderItem = R.layout.self_order_item;
  public static final int shortOperationButton = R.layout.short_operation_button;
  public static final int tagLayoutNarrow = R.layout.tag_layout_narrow;
  public static final int tagLayoutWide = R.layout.tag_layout_wide;
}

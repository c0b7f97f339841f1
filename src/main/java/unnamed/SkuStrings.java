/*
 * Gathers the string resource ids used by the SKU sheet and its sample, coin, limit-buy and
 * delivery texts, so callers reach them through one class. Each field only copies the matching
 * R.string id. Loading and formatting the text is left to callers that have a Context.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class SkuStrings {
    /**
     * The auth hint comes as two ids, discount and free, and the caller chooses between them.
     */
    public static final int auth_hint_discount = R.string.auth_hint_discount;
    public static final int auth_hint_free = R.string.auth_hint_free;
    /**
     * buy_sample has plain, limit and with-count forms, each a separate resource id.
     */
    public static final int buy_sample = R.string.buy_sample;
    public static final int buy_sample_limit = R.string.buy_sample_limit;
    public static final int buy_sample_with_count = R.string.buy_sample_with_count;
    public static final int coin_exchange = R.string.coin_exchange;
    public static final int coin_info_title = R.string.coin_info_title;
    public static final int coin_insufficient = R.string.coin_insufficient;
    public static final int coin_sample_title = R.string.coin_sample_title;
    /**
     * etd_days and etd_start_date are two ids, and the code that shows them decides how they
     * combine.
     */
    public static final int etd_days = R.string.etd_days;
    public static final int etd_start_date = R.string.etd_start_date;
    public static final int free_sample = R.string.free_sample;
    public static final int gift_button = R.string.gift_button;
    public static final int gift_sample_title = R.string.gift_sample_title;
    /**
     * The limit_buy texts for reached, start number and upper limit are three separate ids.
     */
    public static final int limit_buy_reached = R.string.limit_buy_reached;
    public static final int limit_buy_start_num = R.string.limit_buy_start_num;
    public static final int limit_buy_upper_limit = R.string.limit_buy_upper_limit;
    public static final int price_suffix = R.string.price_suffix;
    public static final int sale_start_time = R.string.sale_start_time;
    public static final int sample_discount = R.string.sample_discount;
    public static final int sample_discount_with_count = R.string.sample_discount_with_count;
    public static final int sample_page_tip = R.string.sample_page_tip;
    public static final int sample_stock = R.string.sample_stock;
    public static final int sample_title = R.string.sample_title;
    public static final int select_sku_first = R.string.select_sku_first;
    public static final int select_sku_to_buy = R.string.select_sku_to_buy;
    public static final int sku_hint = R.string.sku_hint;
    public static final int sku_no_stock = R.string.sku_no_stock;
    public static final int unselected_hint = R.string.unselected_hint;
}

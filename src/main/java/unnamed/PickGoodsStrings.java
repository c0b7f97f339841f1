/*
 * Each field mirrors an R.string value under the same name, so these string ids can be reached
 * through one class.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class PickGoodsStrings {
    public static final int add_or_select_goods_empty_tip = R.string.add_or_select_goods_empty_tip;
    public static final int pick_goods_max_count = R.string.pick_goods_max_count;
    public static final int take_down_records_is_empty = R.string.take_down_records_is_empty;
}

/*
 * Copies three button view ids from R into static int fields, set when the class is first
 * initialised.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class GoodsId {
    public static final int goods_detail_button = R.id.goods_detail_button;
    public static final int promotion_button = R.id.promotion_button;
    public static final int remove_button = R.id.remove_button;
}

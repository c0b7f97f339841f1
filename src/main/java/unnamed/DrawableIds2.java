/*
 * Constant drawable ids for the goods type, haitao and tail icons, each equal to its R.drawable
 * entry.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class DrawableIds2 {
    public static final int goodsTypeIcon1 = R.drawable.goods_type_icon1;
    public static final int goodsTypeIcon2 = R.drawable.goods_type_icon2;
    public static final int haitaoIcon = R.drawable.haitao_icon;
    public static final int tailIcon = R.drawable.tail_icon;
}

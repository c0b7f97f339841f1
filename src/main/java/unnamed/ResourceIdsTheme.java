/*
 * Groups theme resource identifiers, written as literal integers, with aliases for string
 * resources. The literal values must stay in step with the app's generated resources.
 */
package unnamed;

public final class ResourceIdsTheme {
	public final static int themeId01 = 2131822319;
	public final static int themeId02 = 2131822305;
	public final static int themeId03 = 2131822306;
	public final static int themeId04 = 2131822307;
	public final static int themeId05 = 2131822311;
	public final static int themeId06 = 2131822313;
	public final static int themeId07 = 2131822312;
	public final static int themeId08 = 2131822315;
	public final static int themeId09 = 2131822318;
	public final static int themeId10 = 2131822321;

    /**
     * These entries copy R.string values, so they always match the generated string ids.
     */
    public static final int getGoodsSoldNum = R.string.getGoodsSoldNum;
    public static final int getGoodsStockCount = R.string.getGoodsStockCount;
    public static final int getSoldCount = R.string.getSoldCount;
    public static final int pick_goods_channel_commerce = R.string.pick_goods_channel_commerce;
    public static final int pick_goods_channel_own = R.string.pick_goods_channel_own;
}

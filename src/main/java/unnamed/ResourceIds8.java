/*
 * Holds resource id constants: six fixed integer ids, plus the GoodsSelectDialog and
 * bottomDialogAnimation style ids read from R.style.
 */
package unnamed;

public final class ResourceIds8 {
	public static final int resId1 = 2131886421;

	public static final int resId2 = 2131886425;

	public static final int resId3 = 2131886433;

	public static final int resId4 = 2131886435;

	public static final int resId5 = 2131886437;

	public static final int resId6 = 2131886436;

	public static final int GoodsSelectDialog = R.style.GoodsSelectDialog;
	public static final int bottomDialogAnimation = R.style.bottomDialogAnimation;
}

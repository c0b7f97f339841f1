/*
 * Holds thirteen literal int constants and three aliases, one read from R.drawable and two from
 * R.color.
 */
package unnamed;

public final class ResourceIdsTwo {
    public static final int resId1 = 2131232376;

    public static final int resId2 = 2131232330;

    public static final int resId3 = 2131232332;

    public static final int resId4 = 2131232333;

    public static final int resId5 = 2131232334;

    /**
     * resId6 (2131232351) is one above resId7 (2131232350), so suffix order is not value order.
     */
    public static final int resId6 = 2131232351;

    public static final int resId7 = 2131232350;

    public static final int resId8 = 2131232358;

    public static final int resId9 = 2131232365;

    public static final int resId10 = 2131232383;

    public static final int resId11 = 2131232384;

    public static final int resId12 = 2131232426;

    public static final int resId13 = 2131232430;

    /**
     * arrowIcon alone renames its source, arrow_icon, so search for both spellings.
     */
    public static final int arrowIcon = R.drawable.arrow_icon;
    public static final int textNormal = R.color.textNormal;
    public static final int textSelected = R.color.textSelected;
}

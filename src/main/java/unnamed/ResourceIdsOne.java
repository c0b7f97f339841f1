package unnamed;

/**
 * Integer resource id constants, kept together in one holder class.
 */
public final class ResourceIdsOne {
    /**
     * Values are fixed ints and must match the resource table they were taken from.
     */
    public static final int resId1 = 2131100080;

    public static final int resId2 = 2131099892;

    public static final int resId3 = 2131099937;

    public static final int resId4 = 2131099968;

    public static final int resId5 = 2131099992;

    public static final int resId6 = 2131100015;

    public static final int resId7 = 2131100012;

    public static final int resId8 = 2131100040;

    public static final int resId9 = 2131100046;

    public static final int resId10 = 2131100096;

    public static final int resId11 = 2131100099;
}

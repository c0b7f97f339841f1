package unnamed;

/**
 * Resource ids from the generated resource table; values are not in declaration order, so do not
 * assume consecutive ids for consecutive names.
 */
public final class SecondaryResIds {
    /**
     * Compile-time constants are inlined into callers, which must be recompiled if a value
     * changes.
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

    public static final int secondResId20 = 2131493528;

    public static final int secondResId21 = 2131493525;

    public static final int secondResId22 = 2131493524;

    public static final int secondResId23 = 2131493526;

    public static final int secondResId24 = 2131493527;

    public static final int secondResId25 = 2131493531;

    public static final int secondResId26 = 2131493530;
}

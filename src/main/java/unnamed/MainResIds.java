/*
 * Integer constants collected under readable field names so other classes can refer to them. The
 * fields hold literal values except the last, which is copied from R.id.imageLayout. No logic runs
 * here.
 */
package unnamed;

public final class MainResIds {
    /**
     * Because these are static final int literals, the compiler inlines them into each class that
     * reads them, so changing a value means recompiling every user.
     */
    public static final int mainResId01 = 2131297252;

    public static final int mainResId02 = 2131296621;

    public static final int mainResId03 = 2131296635;

    public static final int mainResId04 = 2131296646;

    public static final int mainResId05 = 2131296788;

    public static final int mainResId06 = 2131297140;

    public static final int mainResId07 = 2131296817;

    public static final int mainResId08 = 2131297235;

    public static final int mainResId09 = 2131297239;

    public static final int mainResId10 = 2131297330;

    public static final int mainResId11 = 2131297339;

    public static final int mainResId12 = 2131297345;

    public static final int mainResId13 = 2131297428;

    public static final int mainResId14 = 2131297398;

    public static final int mainResId15 = 2131297449;

    public static final int mainResId16 = 2131297497;

    public static final int mainResId17 = 2131297544;

    public static final int mainResId18 = 2131297514;

    public static final int mainResId19 = 2131297704;

    public static final int mainResId20 = 2131298802;

    public static final int mainResId21 = 2131298048;

    public static final int mainResId22 = 2131297705;

    public static final int mainResId23 = 2131298479;

    public static final int mainResId24 = 2131298516;

    public static final int mainResId25 = 2131298832;

    public static final int mainResId26 = 2131298831;

    public static final int mainResId27 = 2131298840;

    public static final int mainResId28 = 2131298884;

    public static final int mainResId29 = 2131298882;

    public static final int mainResId30 = 2131298895;

    public static final int mainResId31 = 2131298910;

    public static final int mainResId32 = 2131298977;

    public static final int mainResId33 = 2131298911;

    public static final int mainResId34 = 2131298935;

    public static final int mainResId35 = 2131298976;

    public static final int mainResId36 = 2131298978;

    public static final int mainResId37 = 2131298996;

    public static final int mainResId38 = 2131299004;

    public static final int mainResId39 = 2131298997;

    public static final int mainResId40 = 2131299078;

    /**
     * Unlike the literal fields above, this one takes its value from the generated
     * R.id.imageLayout field, so it follows that identifier instead of a fixed number.
     */
    public static final int imageLayout = R.id.imageLayout;
}

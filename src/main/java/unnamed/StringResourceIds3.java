/*
 * Holds thirty-seven numbered Android string resource ids written as literals, plus
 * permissionDeniedTip taken from R.string.
 */
package unnamed;

public final class StringResourceIds3 {
    /**
     * Literal initializers make these compile-time constants that are copied into any class using
     * them, so a changed value takes effect only once those classes are recompiled. The numbering
     * does not follow value order; for example, resId20 ends in 810 while resId21 ends in 806.
     */
    public static final int resId01 = 2131821791;
    public static final int resId02 = 2131821771;
    public static final int resId03 = 2131821774;
    public static final int resId04 = 2131821776;
    public static final int resId05 = 2131821782;
    public static final int resId06 = 2131821786;
    public static final int resId07 = 2131821785;
    public static final int resId08 = 2131821789;
    public static final int resId09 = 2131821790;
    public static final int resId10 = 2131821792;
    public static final int resId11 = 2131821793;
    public static final int resId12 = 2131821795;
    public static final int resId13 = 2131821797;
    public static final int resId14 = 2131821796;
    public static final int resId15 = 2131821799;
    public static final int resId16 = 2131821800;
    public static final int resId17 = 2131821803;
    public static final int resId18 = 2131821802;
    public static final int resId19 = 2131821804;
    public static final int resId20 = 2131821810;
    public static final int resId21 = 2131821806;
    public static final int resId22 = 2131821805;
    public static final int resId23 = 2131821807;
    public static final int resId24 = 2131821808;
    public static final int resId25 = 2131821820;
    public static final int resId26 = 2131821815;
    public static final int resId27 = 2131821822;
    public static final int resId28 = 2131821826;
    public static final int resId29 = 2131821824;
    public static final int resId30 = 2131821829;
    public static final int resId31 = 2131821830;
    public static final int resId32 = 2131821842;
    public static final int resId33 = 2131821834;
    public static final int resId34 = 2131821835;
    public static final int resId35 = 2131821836;
    public static final int resId36 = 2131821843;
    public static final int resId37 = 2131821845;

    /**
     * Unlike the literals above, this value comes from R.string and so follows that table.
     */
    public static final int permissionDeniedTip = R.string.permissionDeniedTip;
}

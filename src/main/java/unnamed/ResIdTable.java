/*
 * Collects 22 int constants with fixed literal values, all of them distinct. As static final
 * literals they are inlined into callers at compile time, so changing a value means recompiling
 * every user.
 */
package unnamed;

public final class ResIdTable {
    public static final int resId7f110753 = 2131822419;
    public static final int resId7f110536 = 2131821878;
    public static final int resId7f110589 = 2131821961;
    public static final int resId7f11074c = 2131822412;
    public static final int resId7f11074d = 2131822413;
    public static final int resId7f11074f = 2131822415;
    public static final int resId7f11074e = 2131822414;
    public static final int resId7f110751 = 2131822417;
    public static final int resId7f110752 = 2131822418;
    public static final int resId7f11079a = 2131822490;
    public static final int resId7f11079c = 2131822492;
    public static final int resId7f11079d = 2131822493;
    public static final int resId7f1107b2 = 2131822514;

    /**
     * In this second group, as in the first, the hex suffixes are not in declaration order, so
     * look values up by name.
     */
    public static final int resId7f1107ab = 2131822507;
    public static final int resId7f1107b3 = 2131822515;
    public static final int resId7f1107b4 = 2131822516;
    public static final int resId7f1107b6 = 2131822518;
    public static final int resId7f1107b5 = 2131822517;
    public static final int resId7f1107b7 = 2131822519;
    public static final int resId7f1107b9 = 2131822521;
    public static final int resId7f1107b8 = 2131822520;
    public static final int resId7f1107ba = 2131822522;
}

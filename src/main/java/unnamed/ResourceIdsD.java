/*
 * Holds seventeen int constants fixed to literal values and numbered by declaration, not by value.
 * resId01 is larger than resId02 through resId09, and the values of resId06 and resId07, and of
 * resId13 and resId14, are in reverse order.
 */
package unnamed;

public final class ResourceIdsD {
    public static final int resId01 = 2131821115;
    public static final int resId02 = 2131821106;
    public static final int resId03 = 2131821107;
    public static final int resId04 = 2131821108;
    public static final int resId05 = 2131821109;
    public static final int resId06 = 2131821111;
    public static final int resId07 = 2131821110;
    public static final int resId08 = 2131821112;
    public static final int resId09 = 2131821113;
    public static final int resId10 = 2131821116;
    public static final int resId11 = 2131821117;
    public static final int resId12 = 2131821118;
    public static final int resId13 = 2131821120;
    public static final int resId14 = 2131821119;
    public static final int resId15 = 2131821121;
    public static final int resId16 = 2131821122;
    public static final int resId17 = 2131821123;
}

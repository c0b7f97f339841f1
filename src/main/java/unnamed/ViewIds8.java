/*
 * Eighteen integer resource identifier constants whose numbered names don't follow the numeric
 * order of their values; for example, viewId01 is larger than viewId02.
 */
package unnamed;

public final class ViewIds8 {
    public static final int viewId01 = 2131297686;
    public static final int viewId02 = 2131296563;
    public static final int viewId03 = 2131296565;
    public static final int viewId04 = 2131296878;
    public static final int viewId05 = 2131297211;
    public static final int viewId06 = 2131297626;
    public static final int viewId07 = 2131297337;
    public static final int viewId08 = 2131297627;
    public static final int viewId09 = 2131297628;
    public static final int viewId10 = 2131297695;
    public static final int viewId11 = 2131297972;
    public static final int viewId12 = 2131297990;
    public static final int viewId13 = 2131298043;
    public static final int viewId14 = 2131297991;
    public static final int viewId15 = 2131298146;
    public static final int viewId16 = 2131298426;
    public static final int viewId17 = 2131299128;
    public static final int viewId18 = 2131298490;
}

/*
 * Holds eighteen named int constants, ICON_01 through ICON_18. Their values do not rise with the
 * suffix; for example ICON_02 is smaller than ICON_01, and ICON_14 is smaller than ICON_13. As
 * static final primitives, they are inlined into the code that uses them.
 */
package unnamed;

public final class DrawableIds3 {
    public static final int ICON_01 = 2131230957;
    public static final int ICON_02 = 2131230942;
    public static final int ICON_03 = 2131230943;
    public static final int ICON_04 = 2131230945;
    public static final int ICON_05 = 2131230949;
    public static final int ICON_06 = 2131230954;
    public static final int ICON_07 = 2131230951;
    public static final int ICON_08 = 2131230955;
    public static final int ICON_09 = 2131230956;
    public static final int ICON_10 = 2131230958;
    public static final int ICON_11 = 2131230959;
    public static final int ICON_12 = 2131230970;
    public static final int ICON_13 = 2131230972;
    public static final int ICON_14 = 2131230971;
    public static final int ICON_15 = 2131230984;
    public static final int ICON_16 = 2131230998;
    public static final int ICON_17 = 2131232439;
    public static final int ICON_18 = 2131232407;
}

/*
 * Copies the R.color ids for the address list, tabs, prices, commission, header, footer and text
 * colours into named constants. Each field holds the same int as its R entry, so a colour renamed
 * in the resources needs its line here changed too.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class AppColors {
    public static final int addressListBackground = R.color.addressListBackground;
    public static final int captionColor = R.color.captionColor;
    public static final int colorCount = R.color.colorCount;
    public static final int colorIndicator = R.color.colorIndicator;
    public static final int colorTabSelected = R.color.colorTabSelected;
    public static final int colorTabUnselected = R.color.colorTabUnselected;
    public static final int commissionColor = R.color.commissionColor;
    public static final int footerAccent = R.color.footerAccent;
    public static final int headerAccent = R.color.headerAccent;
    public static final int linePriceColor = R.color.linePriceColor;
    public static final int priceColor = R.color.priceColor;
    public static final int tabIndicator = R.color.tabIndicator;
    public static final int text_primary = R.color.text_primary;
    public static final int text_secondary = R.color.text_secondary;
}

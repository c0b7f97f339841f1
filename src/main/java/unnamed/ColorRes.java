/*
 * Copies color resource ids from the generated R into named constants. Every field here is an
 * R.color id, and each needs getColor before it can be drawn.
 */
package unnamed;

/**
 * Resource ids (color and string), taken from the generated R.
 */
public final class ColorRes {
    /**
     * BLACK and RED are resource ids named after colours. The colour shown is whatever those
     * resources define, which getColor returns.
     */
    public static final int BLACK = R.color.BLACK;
    public static final int ERROR_BG = R.color.ERROR_BG;
    public static final int RED = R.color.RED;
    public static final int TIME_TEXT = R.color.TIME_TEXT;
    /**
     * activeColorRes, inactiveColorRes and defaultColorRes are three separate resources. Like
     * every other field, each holds an id.
     */
    public static final int activeColorRes = R.color.activeColorRes;
    public static final int breakColorRes = R.color.breakColorRes;
    public static final int breakTextColorRes = R.color.breakTextColorRes;
    /**
     * cardBackground and secondaryText here equal ColorRes3's fields of the same names, since both
     * copy the same R.color fields.
     */
    public static final int cardBackground = R.color.cardBackground;
    /**
     * cashier_background is a separate resource from ColorIds.cashierBackground.
     */
    public static final int cashier_background = R.color.cashier_background;
    public static final int countColorRes = R.color.countColorRes;
    public static final int defaultColorRes = R.color.defaultColorRes;
    public static final int dropUpBg = R.color.dropUpBg;
    public static final int dropUpTextColor = R.color.dropUpTextColor;
    public static final int emptyRecommendColor = R.color.emptyRecommendColor;
    public static final int inactiveColorRes = R.color.inactiveColorRes;
    public static final int keyboard_view_background = R.color.keyboard_view_background;
    public static final int markTextColor = R.color.markTextColor;
    public static final int markedTextColor = R.color.markedTextColor;
    public static final int priceLine = R.color.priceLine;
    public static final int priceSecondary = R.color.priceSecondary;
    public static final int priceText = R.color.priceText;
    public static final int primaryText = R.color.primaryText;
    public static final int recommendColor = R.color.recommendColor;
    public static final int secondaryText = R.color.secondaryText;
    public static final int sectionBackground = R.color.sectionBackground;
    public static final int takeUpBg = R.color.takeUpBg;
    public static final int takeUpTextColor = R.color.takeUpTextColor;
    public static final int textGray = R.color.textGray;
}

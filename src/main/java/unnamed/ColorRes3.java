/*
 * Named copies of R.color ids; each holds a resource id that getColor turns into the colour value.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ColorRes3 {
    public static final int accentColor = R.color.accentColor;
    public static final int activityViewBg = R.color.activityViewBg;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int borderColor = R.color.borderColor;
    public static final int btnBorderColor = R.color.btnBorderColor;
    public static final int buyMoreBg = R.color.buyMoreBg;
    /**
     * cardBackground, priceColor, secondaryText and textPrimary repeat fields of ColorRes or
     * ColorIds and copy the same R.color ids, so changing the resource changes all of them.
     */
    public static final int cardBackground = R.color.cardBackground;
    /**
     * checkedColor and uncheckedColor are separate resources.
     */
    public static final int checkedColor = R.color.checkedColor;
    public static final int colorIndicator = R.color.colorIndicator;
    /**
     * colorTextHighlight, colorTextNormal and colorTextSecondary are separate from ColorIds'
     * textHighlight and textNormal.
     */
    public static final int colorTextHighlight = R.color.colorTextHighlight;
    public static final int colorTextNormal = R.color.colorTextNormal;
    public static final int colorTextSecondary = R.color.colorTextSecondary;
    public static final int dangerColor = R.color.dangerColor;
    public static final int descText = R.color.descText;
    public static final int dividerColor = R.color.dividerColor;
    public static final int hintColor = R.color.hintColor;
    public static final int hintMaskColor = R.color.hintMaskColor;
    public static final int hint_status_bar = R.color.hint_status_bar;
    public static final int indicatorColor = R.color.indicatorColor;
    public static final int item_background = R.color.item_background;
    public static final int leftDayBg = R.color.leftDayBg;
    public static final int marginColor = R.color.marginColor;
    public static final int priceColor = R.color.priceColor;
    public static final int priceHighlight = R.color.priceHighlight;
    /**
     * searchFill and searchFillEnd are two resources, each read on its own.
     */
    public static final int searchFill = R.color.searchFill;
    public static final int searchFillEnd = R.color.searchFillEnd;
    public static final int secondaryText = R.color.secondaryText;
    public static final int sortIconNormal = R.color.sortIconNormal;
    /**
     * statusBarDefault, status_bar and hint_status_bar are three separate resources.
     */
    public static final int statusBarDefault = R.color.statusBarDefault;
    public static final int status_bar = R.color.status_bar;
    public static final int tabHighlight = R.color.tabHighlight;
    /**
     * tabNormalText and tabTextNormal are two separate resources despite the near-identical names,
     * and tab_indicator differs from tabIndicator in ColorIds.
     */
    public static final int tabNormalText = R.color.tabNormalText;
    public static final int tabTextNormal = R.color.tabTextNormal;
    public static final int tabTextSelected = R.color.tabTextSelected;
    public static final int tab_indicator = R.color.tab_indicator;
    public static final int textPrimary = R.color.textPrimary;
    public static final int uncheckedColor = R.color.uncheckedColor;
}

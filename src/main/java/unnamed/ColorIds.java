/*
 * Copies color resource ids from the generated R into named constants. Each field equals its
 * R.color counterpart and holds a resource id, not an ARGB colour.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ColorIds {
    /**
     * Resolve a field with Context.getColor or ContextCompat.getColor before passing it to a
     * method that takes a colour int, such as setTextColor. Passing the id itself draws whatever
     * colour its bits happen to form.
     */
    public static final int arrowNormal = R.color.arrowNormal;
    public static final int background = R.color.background;
    public static final int bo_text_danger = R.color.bo_text_danger;
    public static final int bo_text_default = R.color.bo_text_default;
    public static final int bo_text_primary = R.color.bo_text_primary;
    public static final int c_888888 = R.color.c_888888;
    public static final int c_FF641F = R.color.c_FF641F;
    public static final int c_FFFFFF = R.color.c_FFFFFF;
    public static final int cashierBackground = R.color.cashierBackground;
    /**
     * colorHighlight, highlight, highlightColor and textHighlight are four separate resources;
     * changing one leaves the others as they are.
     */
    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorMuted = R.color.colorMuted;
    public static final int countdownBackgroundColor = R.color.countdownBackgroundColor;
    public static final int countdownColor = R.color.countdownColor;
    public static final int countdownTextColor = R.color.countdownTextColor;
    public static final int decoratorCursorColor = R.color.decoratorCursorColor;
    public static final int deductAmount = R.color.deductAmount;
    public static final int disabledText = R.color.disabledText;
    public static final int guideBackground = R.color.guideBackground;
    public static final int hardTextColor = R.color.hardTextColor;
    public static final int highlight = R.color.highlight;
    public static final int highlightColor = R.color.highlightColor;
    /**
     * history_tag_color and history_tag_color_type2 are two resources, so either can be recoloured
     * without the other.
     */
    public static final int history_tag_color = R.color.history_tag_color;
    public static final int history_tag_color_type2 = R.color.history_tag_color_type2;
    public static final int idleBarColor = R.color.idleBarColor;
    /**
     * linePriceColor is its own resource, distinct from priceColor and textPrice.
     */
    public static final int linePriceColor = R.color.linePriceColor;
    public static final int linkColor = R.color.linkColor;
    public static final int linkText = R.color.linkText;
    public static final int loadingBarColor = R.color.loadingBarColor;
    public static final int normal = R.color.normal;
    /**
     * priceColor here is the same R.color.priceColor that ColorRes3.priceColor copies, so both
     * names give one colour.
     */
    public static final int priceColor = R.color.priceColor;
    public static final int promotionBackground = R.color.promotionBackground;
    public static final int shareTitleColor = R.color.shareTitleColor;
    public static final int share_prompt_text = R.color.share_prompt_text;
    public static final int spanColor = R.color.spanColor;
    public static final int stepperDisabledColor = R.color.stepperDisabledColor;
    public static final int stepperEnabledColor = R.color.stepperEnabledColor;
    public static final int switchSelectedText = R.color.switchSelectedText;
    public static final int switchUnselectedText = R.color.switchUnselectedText;
    public static final int tabIndicator = R.color.tabIndicator;
    /**
     * tabTitleNormal and tabTitleSelected are separate from ColorRes3's tabTextNormal and
     * tabTextSelected.
     */
    public static final int tabTitleNormal = R.color.tabTitleNormal;
    public static final int tabTitleSelected = R.color.tabTitleSelected;
    /**
     * The seven tagText fields are seven separate resources.
     */
    public static final int tagTextCommon = R.color.tagTextCommon;
    public static final int tagTextDefault = R.color.tagTextDefault;
    public static final int tagTextDisabled = R.color.tagTextDisabled;
    public static final int tagTextOutstanding = R.color.tagTextOutstanding;
    public static final int tagTextSelected = R.color.tagTextSelected;
    public static final int tagTextSpecial = R.color.tagTextSpecial;
    public static final int textDefault = R.color.textDefault;
    public static final int textHighlight = R.color.textHighlight;
    public static final int textNormal = R.color.textNormal;
    public static final int textPrice = R.color.textPrice;
    /**
     * textPrimary matches ColorRes3.textPrimary, but text_primary below is a different resource
     * despite the similar name.
     */
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int text_confirm = R.color.text_confirm;
    public static final int text_phone = R.color.text_phone;
    public static final int text_primary = R.color.text_primary;
    public static final int tipBackground = R.color.tipBackground;
    public static final int tipPositive = R.color.tipPositive;
    public static final int weakTextColor = R.color.weakTextColor;
    public static final int wm_cl_error = R.color.wm_cl_error;
    public static final int wm_cl_gray_background = R.color.wm_cl_gray_background;
    public static final int wm_cl_gray_background_content = R.color.wm_cl_gray_background_content;
}

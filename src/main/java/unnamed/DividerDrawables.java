/*
 * Holds drawable ids copied from R, so code can refer to them through this class. Most constants
 * are camel-case forms of R's snake-case names, some keep the snake-case name, and one name
 * differs from its R field. Each constant holds the same id as the R field it reads, so two
 * constants reading one field are interchangeable.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class DividerDrawables {
    public static final int background_corner_yellow_30dp = R.drawable.background_corner_yellow_30dp;
    public static final int background_stroke_green_30dp = R.drawable.background_stroke_green_30dp;
    /**
     * bg_index and bg_index_disabled read two separate R fields, one per state.
     */
    public static final int bg_index = R.drawable.bg_index;
    public static final int bg_index_disabled = R.drawable.bg_index_disabled;
    public static final int defaultDivider = R.drawable.default_divider;
    /**
     * Reads R.drawable.tab_divider, not a divider field, so it holds the same id as tabDivider.
     */
    public static final int divider = R.drawable.tab_divider;
    public static final int dividerDark = R.drawable.divider_dark;
    public static final int dividerDrawable = R.drawable.divider_drawable;
    public static final int dividerLight = R.drawable.divider_light;
    /**
     * The three drawable_state constants each read their own R field under the same name.
     */
    public static final int drawable_state_minus_one = R.drawable.drawable_state_minus_one;
    public static final int drawable_state_one = R.drawable.drawable_state_one;
    public static final int drawable_state_zero = R.drawable.drawable_state_zero;
    public static final int errorBackground = R.drawable.error_background;
    public static final int explainIcon = R.drawable.explain_icon;
    public static final int goodsDetailActivity618Bg = R.drawable.goods_detail_activity618_bg;
    public static final int goods_type_icon_one = R.drawable.goods_type_icon_one;
    public static final int goods_type_icon_two = R.drawable.goods_type_icon_two;
    public static final int haitaoIcon = R.drawable.haitao_icon;
    public static final int haitaoTag = R.drawable.haitao_tag;
    public static final int ic_help = R.drawable.ic_help;
    public static final int ic_title_right = R.drawable.ic_title_right;
    /**
     * Reads img_promote_hint; promoteHintImage below reads promote_hint_image, a separate R field.
     */
    public static final int img_promote_hint = R.drawable.img_promote_hint;
    public static final int infoIcon = R.drawable.info_icon;
    public static final int limitedIcon = R.drawable.limited_icon;
    public static final int markedIcon = R.drawable.marked_icon;
    public static final int normalBackground = R.drawable.normal_background;
    public static final int orientationIcon = R.drawable.orientation_icon;
    public static final int pickGoodsIcon = R.drawable.pick_goods_icon;
    public static final int presaleTag = R.drawable.presale_tag;
    public static final int promoteHintImage = R.drawable.promote_hint_image;
    public static final int promotionIcon = R.drawable.promotion_icon;
    public static final int qrIcon = R.drawable.qr_icon;
    public static final int searchIcon = R.drawable.search_icon;
    public static final int selectedBackground = R.drawable.selected_background;
    public static final int shareIcon = R.drawable.share_icon;
    public static final int sortAscIcon = R.drawable.sort_asc_icon;
    public static final int sortDescIcon = R.drawable.sort_desc_icon;
    public static final int sortNormalIcon = R.drawable.sort_normal_icon;
    public static final int spanIcon = R.drawable.span_icon;
    public static final int statusPrimary = R.drawable.status_primary;
    public static final int statusSecondary = R.drawable.status_secondary;
    public static final int statusTertiary = R.drawable.status_tertiary;
    /**
     * Same R field, and so the same id, as divider.
     */
    public static final int tabDivider = R.drawable.tab_divider;
    public static final int tagBackground = R.drawable.tag_background;
    public static final int templatePlaceholder = R.drawable.template_placeholder;
    public static final int titleDivider = R.drawable.title_divider;
    public static final int unmarkedIcon = R.drawable.unmarked_icon;
    public static final int unselectedBackground = R.drawable.unselected_background;
    public static final int userPlaceholder = R.drawable.user_placeholder;
}

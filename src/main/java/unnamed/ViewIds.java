/*
 * Gathers int constants in two blocks: 212 literals whose VIEW_ names spell out their own value,
 * then fields copying entries of the generated R.id and R.layout classes, which name views and
 * layout resources. There are no methods and no mutable state; callers only read the public static
 * final fields. Several R-based fields copy one resource under two names, while some
 * near-identical names read separate resources. The literal entries are compile-time constants, so
 * javac copies their values into the classes that use them, and a changed value reaches those
 * classes only when they are recompiled.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed; no constructor is declared, so Java supplies a public
 * no-argument one, though nothing here needs an instance because every field is static.
 */
public final class ViewIds {

  /**
   * Each VIEW_ name repeats the literal it holds, so name and value have to be edited together; a
   * name that no longer matches its number misleads anyone searching the code by value. As a
   * primitive initialised from a literal, each entry is a constant expression and can serve as a
   * switch case label.
   */
  public static final int VIEW_2131493120 = 2131493120;

  /**
   * Entries are not in ascending order: 2131493112 here follows 2131493120 above, so finding a
   * value means scanning the whole block rather than relying on its position.
   */
  public static final int VIEW_2131493112 = 2131493112;

  /**
   * The next few climb one at a time (2131493113, 2131493114, 2131493115) and then swap
   * neighbours, 2131493117 before 2131493116; field order in the file has no effect on any value.
   */
  public static final int VIEW_2131493113 = 2131493113;

  public static final int VIEW_2131493114 = 2131493114;

  public static final int VIEW_2131493115 = 2131493115;

  public static final int VIEW_2131493117 = 2131493117;

  public static final int VIEW_2131493116 = 2131493116;

  public static final int VIEW_2131493118 = 2131493118;

  public static final int VIEW_2131493119 = 2131493119;

  public static final int VIEW_2131493121 = 2131493121;

  public static final int VIEW_2131493122 = 2131493122;

  public static final int VIEW_2131493123 = 2131493123;

  public static final int VIEW_2131493125 = 2131493125;

  public static final int VIEW_2131493124 = 2131493124;

  public static final int VIEW_2131493126 = 2131493126;

  public static final int VIEW_2131493127 = 2131493127;

  public static final int VIEW_2131493129 = 2131493129;

  public static final int VIEW_2131493128 = 2131493128;

  public static final int VIEW_2131493130 = 2131493130;

  public static final int VIEW_2131493135 = 2131493135;

  public static final int VIEW_2131493132 = 2131493132;

  public static final int VIEW_2131493131 = 2131493131;

  public static final int VIEW_2131493133 = 2131493133;

  public static final int VIEW_2131493134 = 2131493134;

  public static final int VIEW_2131493137 = 2131493137;

  public static final int VIEW_2131493136 = 2131493136;

  public static final int VIEW_2131493138 = 2131493138;

  public static final int VIEW_2131493140 = 2131493140;

  public static final int VIEW_2131493139 = 2131493139;

  public static final int VIEW_2131493141 = 2131493141;

  public static final int VIEW_2131493142 = 2131493142;

  /**
   * 2131493153 jumps ahead of 2131493146 through 2131493152 below, so numerically adjacent values
   * can sit many lines apart.
   */
  public static final int VIEW_2131493153 = 2131493153;

  public static final int VIEW_2131493146 = 2131493146;

  public static final int VIEW_2131493143 = 2131493143;

  public static final int VIEW_2131493144 = 2131493144;

  public static final int VIEW_2131493145 = 2131493145;

  public static final int VIEW_2131493147 = 2131493147;

  public static final int VIEW_2131493148 = 2131493148;

  public static final int VIEW_2131493150 = 2131493150;

  public static final int VIEW_2131493149 = 2131493149;

  public static final int VIEW_2131493151 = 2131493151;

  public static final int VIEW_2131493152 = 2131493152;

  public static final int VIEW_2131493157 = 2131493157;

  public static final int VIEW_2131493155 = 2131493155;

  public static final int VIEW_2131493154 = 2131493154;

  public static final int VIEW_2131493156 = 2131493156;

  public static final int VIEW_2131493158 = 2131493158;

  public static final int VIEW_2131493160 = 2131493160;

  public static final int VIEW_2131493161 = 2131493161;

  public static final int VIEW_2131493162 = 2131493162;

  public static final int VIEW_2131493163 = 2131493163;

  public static final int VIEW_2131493164 = 2131493164;

  public static final int VIEW_2131493165 = 2131493165;

  public static final int VIEW_2131493166 = 2131493166;

  public static final int VIEW_2131493167 = 2131493167;

  public static final int VIEW_2131493168 = 2131493168;

  public static final int VIEW_2131493169 = 2131493169;

  public static final int VIEW_2131493171 = 2131493171;

  public static final int VIEW_2131493170 = 2131493170;

  public static final int VIEW_2131493172 = 2131493172;

  public static final int VIEW_2131493173 = 2131493173;

  /**
   * The sequence rises by 114 from 2131493173 above to 2131493287 here, then falls back to
   * 2131493229, 2131493205 and 2131493196 on the next lines.
   */
  public static final int VIEW_2131493287 = 2131493287;

  public static final int VIEW_2131493229 = 2131493229;

  public static final int VIEW_2131493205 = 2131493205;

  public static final int VIEW_2131493196 = 2131493196;

  public static final int VIEW_2131493193 = 2131493193;

  public static final int VIEW_2131493194 = 2131493194;

  public static final int VIEW_2131493195 = 2131493195;

  public static final int VIEW_2131493198 = 2131493198;

  public static final int VIEW_2131493197 = 2131493197;

  public static final int VIEW_2131493199 = 2131493199;

  public static final int VIEW_2131493200 = 2131493200;

  public static final int VIEW_2131493201 = 2131493201;

  public static final int VIEW_2131493203 = 2131493203;

  public static final int VIEW_2131493204 = 2131493204;

  public static final int VIEW_2131493212 = 2131493212;

  public static final int VIEW_2131493209 = 2131493209;

  public static final int VIEW_2131493206 = 2131493206;

  public static final int VIEW_2131493210 = 2131493210;

  public static final int VIEW_2131493214 = 2131493214;

  public static final int VIEW_2131493213 = 2131493213;

  public static final int VIEW_2131493215 = 2131493215;

  public static final int VIEW_2131493216 = 2131493216;

  public static final int VIEW_2131493218 = 2131493218;

  public static final int VIEW_2131493217 = 2131493217;

  public static final int VIEW_2131493219 = 2131493219;

  public static final int VIEW_2131493202 = 2131493202;

  public static final int VIEW_2131493223 = 2131493223;

  public static final int VIEW_2131493220 = 2131493220;

  public static final int VIEW_2131493221 = 2131493221;

  public static final int VIEW_2131493222 = 2131493222;

  public static final int VIEW_2131493208 = 2131493208;

  public static final int VIEW_2131493224 = 2131493224;

  public static final int VIEW_2131493225 = 2131493225;

  public static final int VIEW_2131493226 = 2131493226;

  public static final int VIEW_2131493207 = 2131493207;

  public static final int VIEW_2131493227 = 2131493227;

  public static final int VIEW_2131493228 = 2131493228;

  public static final int VIEW_2131493245 = 2131493245;

  public static final int VIEW_2131493238 = 2131493238;

  public static final int VIEW_2131493236 = 2131493236;

  public static final int VIEW_2131493230 = 2131493230;

  public static final int VIEW_2131493237 = 2131493237;

  public static final int VIEW_2131493234 = 2131493234;

  public static final int VIEW_2131493241 = 2131493241;

  public static final int VIEW_2131493239 = 2131493239;

  public static final int VIEW_2131493232 = 2131493232;

  public static final int VIEW_2131493242 = 2131493242;

  public static final int VIEW_2131493243 = 2131493243;

  public static final int VIEW_2131493244 = 2131493244;

  public static final int VIEW_2131493211 = 2131493211;

  public static final int VIEW_2131493246 = 2131493246;

  public static final int VIEW_2131493240 = 2131493240;

  public static final int VIEW_2131493248 = 2131493248;

  public static final int VIEW_2131493249 = 2131493249;

  public static final int VIEW_2131493192 = 2131493192;

  public static final int VIEW_2131493250 = 2131493250;

  public static final int VIEW_2131493251 = 2131493251;

  public static final int VIEW_2131493255 = 2131493255;

  public static final int VIEW_2131493235 = 2131493235;

  public static final int VIEW_2131493252 = 2131493252;

  public static final int VIEW_2131493253 = 2131493253;

  public static final int VIEW_2131493254 = 2131493254;

  public static final int VIEW_2131493231 = 2131493231;

  public static final int VIEW_2131493256 = 2131493256;

  public static final int VIEW_2131493257 = 2131493257;

  public static final int VIEW_2131493233 = 2131493233;

  public static final int VIEW_2131493258 = 2131493258;

  public static final int VIEW_2131493259 = 2131493259;

  public static final int VIEW_2131493260 = 2131493260;

  public static final int VIEW_2131493262 = 2131493262;

  public static final int VIEW_2131493261 = 2131493261;

  public static final int VIEW_2131493263 = 2131493263;

  public static final int VIEW_2131493264 = 2131493264;

  public static final int VIEW_2131493267 = 2131493267;

  public static final int VIEW_2131493266 = 2131493266;

  public static final int VIEW_2131493268 = 2131493268;

  public static final int VIEW_2131493269 = 2131493269;

  public static final int VIEW_2131493271 = 2131493271;

  public static final int VIEW_2131493270 = 2131493270;

  public static final int VIEW_2131493272 = 2131493272;

  public static final int VIEW_2131493273 = 2131493273;

  /**
   * 2131493159 sits between 2131493273 and 2131493274, far from the 2131493150s near the top of
   * the block.
   */
  public static final int VIEW_2131493159 = 2131493159;

  public static final int VIEW_2131493274 = 2131493274;

  public static final int VIEW_2131493279 = 2131493279;

  public static final int VIEW_2131493276 = 2131493276;

  public static final int VIEW_2131493275 = 2131493275;

  public static final int VIEW_2131493277 = 2131493277;

  public static final int VIEW_2131493278 = 2131493278;

  public static final int VIEW_2131493281 = 2131493281;

  public static final int VIEW_2131493280 = 2131493280;

  public static final int VIEW_2131493282 = 2131493282;

  public static final int VIEW_2131493284 = 2131493284;

  public static final int VIEW_2131493283 = 2131493283;

  public static final int VIEW_2131493285 = 2131493285;

  public static final int VIEW_2131493286 = 2131493286;

  public static final int VIEW_2131493302 = 2131493302;

  public static final int VIEW_2131493293 = 2131493293;

  public static final int VIEW_2131493291 = 2131493291;

  public static final int VIEW_2131493288 = 2131493288;

  public static final int VIEW_2131493292 = 2131493292;

  public static final int VIEW_2131493294 = 2131493294;

  public static final int VIEW_2131493296 = 2131493296;

  public static final int VIEW_2131493297 = 2131493297;

  public static final int VIEW_2131493299 = 2131493299;

  public static final int VIEW_2131493298 = 2131493298;

  public static final int VIEW_2131493300 = 2131493300;

  /**
   * 2131493176 sits between 2131493300 and 2131493304, well away from its numeric neighbours.
   */
  public static final int VIEW_2131493176 = 2131493176;

  public static final int VIEW_2131493304 = 2131493304;

  public static final int VIEW_2131493303 = 2131493303;

  public static final int VIEW_2131493305 = 2131493305;

  public static final int VIEW_2131493306 = 2131493306;

  public static final int VIEW_2131493309 = 2131493309;

  public static final int VIEW_2131493307 = 2131493307;

  public static final int VIEW_2131493310 = 2131493310;

  public static final int VIEW_2131493311 = 2131493311;

  public static final int VIEW_2131493314 = 2131493314;

  public static final int VIEW_2131493312 = 2131493312;

  public static final int VIEW_2131493315 = 2131493315;

  public static final int VIEW_2131493316 = 2131493316;

  public static final int VIEW_2131493322 = 2131493322;

  public static final int VIEW_2131493319 = 2131493319;

  public static final int VIEW_2131493317 = 2131493317;

  public static final int VIEW_2131493320 = 2131493320;

  public static final int VIEW_2131493321 = 2131493321;

  public static final int VIEW_2131493323 = 2131493323;

  /**
   * From here to the end of the literal block, values in the 2131493170s and 2131493180s mix with
   * ones above 2131493280, such as 2131493318 a few entries below.
   */
  public static final int VIEW_2131493177 = 2131493177;

  public static final int VIEW_2131493178 = 2131493178;

  public static final int VIEW_2131493179 = 2131493179;

  public static final int VIEW_2131493183 = 2131493183;

  public static final int VIEW_2131493182 = 2131493182;

  public static final int VIEW_2131493318 = 2131493318;

  public static final int VIEW_2131493290 = 2131493290;

  public static final int VIEW_2131493180 = 2131493180;

  public static final int VIEW_2131493191 = 2131493191;

  public static final int VIEW_2131493289 = 2131493289;

  public static final int VIEW_2131493189 = 2131493189;

  public static final int VIEW_2131493187 = 2131493187;

  public static final int VIEW_2131493188 = 2131493188;

  public static final int VIEW_2131493247 = 2131493247;

  public static final int VIEW_2131493174 = 2131493174;

  public static final int VIEW_2131493184 = 2131493184;

  public static final int VIEW_2131493185 = 2131493185;

  public static final int VIEW_2131493186 = 2131493186;

  public static final int VIEW_2131493295 = 2131493295;

  public static final int VIEW_2131493181 = 2131493181;

  public static final int VIEW_2131493301 = 2131493301;

  public static final int VIEW_2131493308 = 2131493308;

  public static final int VIEW_2131493190 = 2131493190;

  public static final int VIEW_2131493313 = 2131493313;

  public static final int VIEW_2131493175 = 2131493175;

  /**
   * Last literal entry. Across the block, values run from 2131493112 up to 2131493323, all
   * positive and well inside int range (Integer.MAX_VALUE is 2147483647).
   */
  public static final int VIEW_2131493265 = 2131493265;

  /**
   * Every field from here on copies a constant from this package's generated R class. R.id entries
   * name views inside layouts, and R.layout entries name whole layout files; an R.layout value
   * passed to a view lookup, or an R.id value passed to an inflater, refers to the wrong kind of
   * resource. The block is sorted by field name in character-code order, so the capitalised names
   * come first. AGREE_BUTTON holds the btnOk id under a name unlike the resource's.
   */
  public static final int AGREE_BUTTON = R.id.btnOk;
  /**
   * ARTICLE_MULTI_LAYOUT, ARTICLE_SINGLE_LAYOUT, PIC_MULTI_LAYOUT, PIC_SINGLE_LAYOUT,
   * VIDEO_MULTI_LAYOUT and VIDEO_SINGLE_LAYOUT hold the same six layouts as
   * layoutPromotionArticleMulti through layoutPromotionVideoSingle further down. Either name of a
   * pair yields the identical value, so code using one set and code using the other refer to the
   * same layout.
   */
  public static final int ARTICLE_MULTI_LAYOUT = R.layout.goods_item_promotion_article_multi;
  public static final int ARTICLE_SINGLE_LAYOUT = R.layout.goods_item_promotion_article_single;
  /**
   * R.id.BACK_BUTTON is a separate field from back_icon and backIconId; Java names are
   * case-sensitive, so recasing the resource name yields a different R field and stops this line
   * compiling.
   */
  public static final int BACK_BUTTON = R.id.BACK_BUTTON;
  /**
   * CONTENT_TEXT holds R.id.tvPrivacyPolicy, so a search by the resource name finds this field
   * only through its initializer.
   */
  public static final int CONTENT_TEXT = R.id.tvPrivacyPolicy;
  /**
   * FRAGMENT_CONTAINER and the lowercase fragment_container further down read two differently
   * cased R.id fields; they are separate resources, so a layout must carry the exact id its code
   * asks for.
   */
  public static final int FRAGMENT_CONTAINER = R.id.FRAGMENT_CONTAINER;
  public static final int PIC_MULTI_LAYOUT = R.layout.goods_item_promotion_pic_multi;
  public static final int PIC_SINGLE_LAYOUT = R.layout.goods_item_promotion_pic_single;
  /**
   * REJECT_BUTTON reads R.id.btnCancel, pairing with AGREE_BUTTON's R.id.btnOk; it is a different
   * field from R.id.cancel and R.id.cancelText below.
   */
  public static final int REJECT_BUTTON = R.id.btnCancel;
  public static final int VIDEO_MULTI_LAYOUT = R.layout.goods_item_promotion_video_multi;
  public static final int VIDEO_SINGLE_LAYOUT = R.layout.goods_item_promotion_video_single;
  public static final int actionText = R.id.actionText;
  public static final int action_bg = R.id.action_bg;
  public static final int action_button = R.id.action_button;
  public static final int activityLoginByWxMirWx1 = R.id.activityLoginByWxMirWx1;
  public static final int activityLoginResetPwdMirButton = R.id.activityLoginResetPwdMirButton;
  public static final int activityLoginResetPwdRl1 = R.id.activityLoginResetPwdRl1;
  public static final int addId = R.id.addId;
  public static final int add_group_eighth_text = R.id.add_group_eighth_text;
  public static final int add_group_fifth_text = R.id.add_group_fifth_text;
  public static final int add_group_fourth_text = R.id.add_group_fourth_text;
  public static final int add_group_image = R.id.add_group_image;
  public static final int add_group_line = R.id.add_group_line;
  public static final int add_group_second_text = R.id.add_group_second_text;
  public static final int add_group_seventh_text = R.id.add_group_seventh_text;
  public static final int add_group_sixth_text = R.id.add_group_sixth_text;
  public static final int add_group_text = R.id.add_group_text;
  public static final int add_group_third_text = R.id.add_group_third_text;
  public static final int adviceButton = R.id.adviceButton;
  public static final int agreementTextView = R.id.agreementTextView;
  public static final int amountId = R.id.amountId;
  public static final int avatar_icon = R.id.avatar_icon;
  public static final int backIconId = R.id.backIconId;
  public static final int back_icon = R.id.back_icon;
  public static final int backgroundImage = R.id.backgroundImage;
  public static final int bindContentLayout = R.id.bindContentLayout;
  public static final int bottom = R.id.bottom;
  /**
   * bottomLayout is an R.layout entry among R.id ones. Names ending in Layout occur for both kinds
   * here (bindContentLayout and buttonLayout are view ids), so the R class on the right, not the
   * field name, shows which kind a field holds.
   */
  public static final int bottomLayout = R.layout.goods_layout_guang_shop_bottom;
  public static final int bottom_view = R.id.bottom_view;
  /**
   * btnEditRecommend through btnVideoWindow each copy an id that also has a second name in this
   * class: edit_recommend_button, set_label_button, create_button, offline_button, on_line_button,
   * delete_button, spread_button, top_button and window_button, in that order. Both names of a
   * pair hold the same value, so a click handler comparing against one also matches a view found
   * through the other, and renaming a resource means editing both lines.
   */
  public static final int btnEditRecommend = R.id.edit_recommend_button;
  public static final int btnLabel = R.id.label_button;
  public static final int btnMore = R.id.more_button;
  public static final int btnOffShelf = R.id.off_shelf_button;
  public static final int btnOnShelf = R.id.on_shelf_button;
  public static final int btnRemove = R.id.remove_button;
  public static final int btnShare = R.id.share_button;
  public static final int btnTop = R.id.top_button;
  public static final int btnVideoWindow = R.id.video_window_button;
  public static final int button = R.id.button;
  public static final int buttonLayout = R.id.buttonLayout;
  public static final int buy_more_first_image = R.id.buy_more_first_image;
  public static final int buy_more_first_text = R.id.buy_more_first_text;
  public static final int buy_more_image = R.id.buy_more_image;
  public static final int buy_more_second_image = R.id.buy_more_second_image;
  public static final int buy_more_second_text = R.id.buy_more_second_text;
  public static final int buy_more_spacer_view = R.id.buy_more_spacer_view;
  public static final int buy_more_third_text = R.id.buy_more_third_text;
  public static final int cancel = R.id.cancel;
  public static final int cancelLineId = R.id.cancelLineId;
  public static final int cancelText = R.id.cancelText;
  public static final int card_image = R.id.card_image;
  public static final int carriage_view = R.id.carriage_view;
  public static final int category_view = R.id.category_view;
  public static final int cert_view = R.id.cert_view;
  /**
   * channelTipLayout is the layout goods_view_detail_channel_tip; channelView, channel_image and
   * channel_text next to it are view ids.
   */
  public static final int channelTipLayout = R.layout.goods_view_detail_channel_tip;
  public static final int channelView = R.id.channelView;
  public static final int channel_image = R.id.channel_image;
  public static final int channel_text = R.id.channel_text;
  public static final int checkBox = R.id.checkBox;
  public static final int checkBoxId = R.id.checkBoxId;
  public static final int classic_header_arrow = R.id.classic_header_arrow;
  public static final int classic_header_progress = R.id.classic_header_progress;
  public static final int classic_header_title = R.id.classic_header_title;
  public static final int classic_header_update_time = R.id.classic_header_update_time;
  public static final int classifyIcon = R.id.classifyIcon;
  public static final int classifyLayout = R.id.classifyLayout;
  public static final int classifyText = R.id.classifyText;
  public static final int clearEditText = R.id.clearEditText;
  public static final int closeBtn = R.id.closeBtn;
  public static final int closeImage = R.id.closeImage;
  public static final int coach_button = R.id.coach_button;
  public static final int collectText = R.id.collectText;
  /**
   * commerceSellItem is the layout goods_item_goods_commerce_promote_link, also exposed under that
   * exact name further down; goods_item_goods_own_promote_link has just the one name.
   */
  public static final int commerceSellItem = R.layout.goods_item_goods_commerce_promote_link;
  public static final int commerce_item_view = R.id.commerce_item_view;
  public static final int complaintText = R.id.complaintText;
  public static final int confirmText = R.id.confirmText;
  /**
   * container, containerLayoutId, contentContainer, contentContainerId, contentLayout and
   * content_layout each read their own R.id field, so a view matches only the constant whose
   * resource name it carries.
   */
  public static final int container = R.id.container;
  public static final int containerLayoutId = R.id.containerLayoutId;
  public static final int contentContainer = R.id.contentContainer;
  public static final int contentContainerId = R.id.contentContainerId;
  public static final int contentLayout = R.id.contentLayout;
  public static final int contentTextId = R.id.contentTextId;
  public static final int content_layout = R.id.content_layout;
  public static final int control_bar = R.id.control_bar;
  public static final int controlsLayout = R.id.controlsLayout;
  public static final int count_text = R.id.count_text;
  public static final int countdownView = R.id.countdownView;
  public static final int countryCodeView = R.id.countryCodeView;
  public static final int country_list = R.id.country_list;
  public static final int country_select_image = R.id.country_select_image;
  public static final int country_select_label = R.id.country_select_label;
  public static final int country_select_text = R.id.country_select_text;
  public static final int country_select_view = R.id.country_select_view;
  public static final int country_side_bar = R.id.country_side_bar;
  public static final int courseCover = R.id.courseCover;
  public static final int courseDuration = R.id.courseDuration;
  public static final int courseTitle = R.id.courseTitle;
  public static final int coverView = R.id.coverView;
  public static final int cover_view = R.id.cover_view;
  /**
   * create_button holds R.id.more_button, the same value as btnMore.
   */
  public static final int create_button = R.id.more_button;
  public static final int date_text = R.id.date_text;
  public static final int decoratorId = R.id.decoratorId;
  /**
   * delete_button holds R.id.remove_button, the same value as btnRemove.
   */
  public static final int delete_button = R.id.remove_button;
  public static final int description = R.id.description;
  public static final int description_text = R.id.description_text;
  public static final int detail_section_view = R.id.detail_section_view;
  public static final int detail_view = R.id.detail_view;
  public static final int dialog_progress_icon = R.id.dialog_progress_icon;
  public static final int dialog_progress_message = R.id.dialog_progress_message;
  public static final int dialog_progress_progress = R.id.dialog_progress_progress;
  public static final int divider = R.id.divider;
  public static final int divider2 = R.id.divider2;
  public static final int downloaderText = R.id.downloaderText;
  public static final int editText = R.id.editText;
  /**
   * edit_goods_button is the one field reading R.id.edit_button; it is distinct from
   * edit_recommend_button and edit_icon.
   */
  public static final int edit_goods_button = R.id.edit_button;
  public static final int edit_icon = R.id.edit_icon;
  /**
   * Same value as btnEditRecommend.
   */
  public static final int edit_recommend_button = R.id.edit_recommend_button;
  public static final int error_text = R.id.error_text;
  public static final int etAmount = R.id.etAmount;
  public static final int express_fifth_text = R.id.express_fifth_text;
  public static final int express_first_text = R.id.express_first_text;
  public static final int express_fourth_text = R.id.express_fourth_text;
  public static final int express_group = R.id.express_group;
  public static final int express_icon_text = R.id.express_icon_text;
  public static final int express_image = R.id.express_image;
  public static final int express_layer = R.id.express_layer;
  public static final int express_second_text = R.id.express_second_text;
  public static final int express_sixth_text = R.id.express_sixth_text;
  public static final int express_third_text = R.id.express_third_text;
  public static final int eyeIcon = R.id.eyeIcon;
  public static final int filterBar = R.id.filterBar;
  public static final int find_similar_button = R.id.find_similar_button;
  public static final int firstTextView = R.id.firstTextView;
  public static final int firstView = R.id.firstView;
  public static final int first_text = R.id.first_text;
  public static final int fixedTag = R.id.fixedTag;
  public static final int flRight = R.id.flRight;
  public static final int flagImageId = R.id.flagImageId;
  public static final int footer_layout = R.id.footer_layout;
  public static final int forgotText = R.id.forgotText;
  public static final int fragment_container = R.id.fragment_container;
  public static final int fullscreen_icon = R.id.fullscreen_icon;
  /**
   * goodsAddList through goodsRecommendEdit give camel-case names to goods_fragment_, goods_view_,
   * goods_item_ and goods_layout_ resources; goodsLabelList, for example, is
   * goods_view_goods_label_list.
   */
  public static final int goodsAddList = R.layout.goods_fragment_goods_add_list;
  public static final int goodsCommerce = R.layout.goods_fragment_goods_commerce;
  /**
   * goodsDetailMoreItem and goodsDetailTagItem equal goods_item_goods_detail_more and
   * goods_item_goods_detail_tag below, while goodsLayoutGoodsDetailMore is a different layout,
   * goods_layout_goods_detail_more.
   */
  public static final int goodsDetailMoreItem = R.layout.goods_item_goods_detail_more;
  public static final int goodsDetailTagItem = R.layout.goods_item_goods_detail_tag;
  public static final int goodsItemLayout = R.layout.goods_item_layout;
  public static final int goodsLabelList = R.layout.goods_view_goods_label_list;
  public static final int goodsLayoutGoodsDetailMore = R.layout.goods_layout_goods_detail_more;
  public static final int goodsLayoutGoodsDetailPic = R.layout.goods_layout_goods_detail_pic;
  public static final int goodsLayoutGoodsDetailPromotion = R.layout.goods_layout_goods_detail_promotion;
  public static final int goodsLayoutGoodsDetailProperty = R.layout.goods_layout_goods_detail_property;
  public static final int goodsLayoutGoodsDetailQualification = R.layout.goods_layout_goods_detail_qualification;
  public static final int goodsLayoutGoodsDetailSaleShop = R.layout.goods_layout_goods_detail_sale_shop;
  public static final int goodsLayoutGoodsDetailShop = R.layout.goods_layout_goods_detail_shop;
  public static final int goodsList = R.layout.goods_fragment_goods_list;
  public static final int goodsOwn = R.layout.goods_fragment_goods_own;
  public static final int goodsRecommendEdit = R.layout.goods_fragment_goods_recommend_edit;
  /**
   * From here most goods_ fields reuse the resource name as the field name, so a field can be
   * found from the layout file's name; a few also have a camel-case twin elsewhere in the class.
   */
  public static final int goods_activity_goods_classify_manage = R.layout.goods_activity_goods_classify_manage;
  public static final int goods_activity_goods_classify_manage_check = R.layout.goods_activity_goods_classify_manage_check;
  public static final int goods_activity_goods_classify_remove = R.layout.goods_activity_goods_classify_remove;
  public static final int goods_activity_goods_detail = R.layout.goods_activity_goods_detail;
  public static final int goods_activity_goods_label_edit = R.layout.goods_activity_goods_label_edit;
  public static final int goods_activity_goods_label_manage = R.layout.goods_activity_goods_label_manage;
  public static final int goods_activity_goods_label_remove = R.layout.goods_activity_goods_label_remove;
  public static final int goods_activity_goods_manage_search = R.layout.goods_activity_goods_manage_search;
  public static final int goods_activity_goods_manager = R.layout.goods_activity_goods_manager;
  public static final int goods_activity_goods_provider = R.layout.goods_activity_goods_provider;
  public static final int goods_activity_goods_provider_search = R.layout.goods_activity_goods_provider_search;
  public static final int goods_activity_goods_provider_search_result = R.layout.goods_activity_goods_provider_search_result;
  public static final int goods_activity_goods_spec_add = R.layout.goods_activity_goods_spec_add;
  public static final int goods_activity_grass_choose = R.layout.goods_activity_grass_choose;
  public static final int goods_activity_grass_create = R.layout.goods_activity_grass_create;
  public static final int goods_activity_grass_list = R.layout.goods_activity_grass_list;
  public static final int goods_activity_grass_preview = R.layout.goods_activity_grass_preview;
  public static final int goods_activity_guang_shop = R.layout.goods_activity_guang_shop;
  public static final int goods_activity_guang_shop_publish = R.layout.goods_activity_guang_shop_publish;
  public static final int goods_activity_pick_goods_poster = R.layout.goods_activity_pick_goods_poster;
  public static final int goods_activity_pick_goods_search = R.layout.goods_activity_pick_goods_search;
  public static final int goods_activity_poster_edit = R.layout.goods_activity_poster_edit;
  public static final int goods_activity_poster_list = R.layout.goods_activity_poster_list;
  public static final int goods_activity_promote_goods_search = R.layout.goods_activity_promote_goods_search;
  public static final int goods_activity_promote_history = R.layout.goods_activity_promote_history;
  public static final int goods_activity_promote_link_goods_manager = R.layout.goods_activity_promote_link_goods_manager;
  public static final int goods_activity_template_poster_list = R.layout.goods_activity_template_poster_list;
  public static final int goods_activity_video_window = R.layout.goods_activity_video_window;
  public static final int goods_activity_video_window_add_goods = R.layout.goods_activity_video_window_add_goods;
  public static final int goods_activity_video_window_batch_manage = R.layout.goods_activity_video_window_batch_manage;
  public static final int goods_activity_video_window_guide = R.layout.goods_activity_video_window_guide;
  public static final int goods_activity_video_window_search = R.layout.goods_activity_video_window_search;
  public static final int goods_activity_video_window_setting = R.layout.goods_activity_video_window_setting;
  public static final int goods_activity_wxpublic_preview = R.layout.goods_activity_wxpublic_preview;
  public static final int goods_clipboard_fragment_goods_dialog = R.layout.goods_clipboard_fragment_goods_dialog;
  public static final int goods_clipboard_fragment_grass_password_dialog = R.layout.goods_clipboard_fragment_grass_password_dialog;
  public static final int goods_clipboard_item_promote_history_multi_item = R.layout.goods_clipboard_item_promote_history_multi_item;
  public static final int goods_clipboard_share_event_dialog = R.layout.goods_clipboard_share_event_dialog;
  public static final int goods_dialog_export_booklet = R.layout.goods_dialog_export_booklet;
  public static final int goods_dialog_poster_price_text_edit = R.layout.goods_dialog_poster_price_text_edit;
  public static final int goods_dialog_poster_text_edit = R.layout.goods_dialog_poster_text_edit;
  public static final int goods_dialog_promote_edit = R.layout.goods_dialog_promote_edit;
  public static final int goods_dialog_promote_publish = R.layout.goods_dialog_promote_publish;
  public static final int goods_dialog_similar_dialog = R.layout.goods_dialog_similar_dialog;
  public static final int goods_fragment_promote_advice = R.layout.goods_fragment_promote_advice;
  public static final int goods_fragment_promote_history = R.layout.goods_fragment_promote_history;
  public static final int goods_fragment_promote_link_goods_list = R.layout.goods_fragment_promote_link_goods_list;
  public static final int goods_fragment_promote_material_detail = R.layout.goods_fragment_promote_material_detail;
  public static final int goods_fragment_promote_material_list = R.layout.goods_fragment_promote_material_list;
  public static final int goods_fragment_promotion = R.layout.goods_fragment_promotion;
  public static final int goods_fragment_promotion_pic = R.layout.goods_fragment_promotion_pic;
  public static final int goods_fragment_promotion_video = R.layout.goods_fragment_promotion_video;
  public static final int goods_fragment_shop_category = R.layout.goods_fragment_shop_category;
  public static final int goods_fragment_video = R.layout.goods_fragment_video;
  public static final int goods_fragment_video_window_goods = R.layout.goods_fragment_video_window_goods;
  public static final int goods_header_booklet_process = R.layout.goods_header_booklet_process;
  /**
   * goods_image is an R.id entry inside the long run of goods_ layouts; the prefix does not make
   * it a layout.
   */
  public static final int goods_image = R.id.goods_image;
  public static final int goods_include_popup_header_back = R.layout.goods_include_popup_header_back;
  public static final int goods_item_activity = R.layout.goods_item_activity;
  /**
   * goods_item_classify and goods_item_classify_check equal layoutClassify and
   * layoutClassifyCheck.
   */
  public static final int goods_item_classify = R.layout.goods_item_classify;
  public static final int goods_item_classify_check = R.layout.goods_item_classify_check;
  public static final int goods_item_commerce_skeleton = R.layout.goods_item_commerce_skeleton;
  public static final int goods_item_detail_sale_shop = R.layout.goods_item_detail_sale_shop;
  public static final int goods_item_filter_goods_category = R.layout.goods_item_filter_goods_category;
  public static final int goods_item_footer_see_more = R.layout.goods_item_footer_see_more;
  /**
   * Equal to layoutBatchGoods, and goods_item_goods_commerce on the next line equals
   * layoutCommerceGoods; goods_item_goods_commerce_check has no second name.
   */
  public static final int goods_item_goods_check = R.layout.goods_item_goods_check;
  public static final int goods_item_goods_commerce = R.layout.goods_item_goods_commerce;
  public static final int goods_item_goods_commerce_check = R.layout.goods_item_goods_commerce_check;
  public static final int goods_item_goods_commerce_promote_link = R.layout.goods_item_goods_commerce_promote_link;
  public static final int goods_item_goods_detail_more = R.layout.goods_item_goods_detail_more;
  public static final int goods_item_goods_detail_tag = R.layout.goods_item_goods_detail_tag;
  public static final int goods_item_goods_own = R.layout.goods_item_goods_own;
  public static final int goods_item_goods_own_promote_link = R.layout.goods_item_goods_own_promote_link;
  public static final int goods_item_guang_shop = R.layout.goods_item_guang_shop;
  public static final int goods_item_guang_shop_category = R.layout.goods_item_guang_shop_category;
  public static final int goods_item_guang_shop_spec = R.layout.goods_item_guang_shop_spec;
  public static final int goods_item_guang_shop_upload = R.layout.goods_item_guang_shop_upload;
  public static final int goods_item_guang_shop_upload_detail_style = R.layout.goods_item_guang_shop_upload_detail_style;
  public static final int goods_item_guang_shop_upload_img_style = R.layout.goods_item_guang_shop_upload_img_style;
  public static final int goods_item_label = R.layout.goods_item_label;
  public static final int goods_item_list_introduce = R.layout.goods_item_list_introduce;
  public static final int goods_item_popup_carriage = R.layout.goods_item_popup_carriage;
  /**
   * Equal to optionItemLayout. popupOptionsList and optionsListLayout read other layouts,
   * goods_view_popup_options_list and options_list_layout.
   */
  public static final int goods_item_popup_options_list = R.layout.goods_item_popup_options_list;
  public static final int goods_item_popup_publish = R.layout.goods_item_popup_publish;
  public static final int goods_item_poster_template = R.layout.goods_item_poster_template;
  /**
   * goods_item_promote_history_multi and goods_item_promote_history_single equal
   * promoteHistoryMultiLayout and promoteHistorySingleLayout;
   * goods_item_promote_history_multi_item and goods_clipboard_item_promote_history_multi_item are
   * separate resources.
   */
  public static final int goods_item_promote_history_multi = R.layout.goods_item_promote_history_multi;
  public static final int goods_item_promote_history_multi_item = R.layout.goods_item_promote_history_multi_item;
  public static final int goods_item_promote_history_single = R.layout.goods_item_promote_history_single;
  public static final int goods_item_property_key_picture = R.layout.goods_item_property_key_picture;
  public static final int goods_item_property_key_string = R.layout.goods_item_property_key_string;
  public static final int goods_item_skeleton = R.layout.goods_item_skeleton;
  public static final int goods_item_skeleton_commerce = R.layout.goods_item_skeleton_commerce;
  public static final int goods_item_skeleton_commerce_check = R.layout.goods_item_skeleton_commerce_check;
  public static final int goods_item_skeleton_grid = R.layout.goods_item_skeleton_grid;
  public static final int goods_item_skeleton_own = R.layout.goods_item_skeleton_own;
  public static final int goods_item_skeleton_own_check = R.layout.goods_item_skeleton_own_check;
  public static final int goods_item_tag = R.layout.goods_item_tag;
  public static final int goods_item_user_poster = R.layout.goods_item_user_poster;
  public static final int goods_item_video_window_goods_check = R.layout.goods_item_video_window_goods_check;
  public static final int goods_item_video_window_goods_list = R.layout.goods_item_video_window_goods_list;
  public static final int goods_layout_avatar_item = R.layout.goods_layout_avatar_item;
  public static final int goods_layout_bar_batch_manage_off_shelf_commerce = R.layout.goods_layout_bar_batch_manage_off_shelf_commerce;
  public static final int goods_layout_bar_batch_manage_off_shelf_own = R.layout.goods_layout_bar_batch_manage_off_shelf_own;
  public static final int goods_layout_bar_batch_manage_sell_commerce = R.layout.goods_layout_bar_batch_manage_sell_commerce;
  public static final int goods_layout_bar_batch_manage_sell_own = R.layout.goods_layout_bar_batch_manage_sell_own;
  public static final int goods_layout_empty_view = R.layout.goods_layout_empty_view;
  public static final int goods_layout_filter_commerce_drawer_pop = R.layout.goods_layout_filter_commerce_drawer_pop;
  public static final int goods_layout_filter_item_activity_view = R.layout.goods_layout_filter_item_activity_view;
  public static final int goods_layout_filter_item_commission_view = R.layout.goods_layout_filter_item_commission_view;
  public static final int goods_layout_filter_item_goods_category_view = R.layout.goods_layout_filter_item_goods_category_view;
  public static final int goods_layout_filter_item_price_view = R.layout.goods_layout_filter_item_price_view;
  public static final int goods_layout_filter_item_search_view = R.layout.goods_layout_filter_item_search_view;
  public static final int goods_layout_filter_item_sell_view = R.layout.goods_layout_filter_item_sell_view;
  /**
   * Equal to layoutFilterOwnDrawerPop; goods_layout_filter_commerce_drawer_pop has only this one
   * name.
   */
  public static final int goods_layout_filter_own_drawer_pop = R.layout.goods_layout_filter_own_drawer_pop;
  public static final int goods_layout_guang_shop_publish_category = R.layout.goods_layout_guang_shop_publish_category;
  public static final int goods_layout_guang_shop_publish_cert = R.layout.goods_layout_guang_shop_publish_cert;
  public static final int goods_layout_guang_shop_publish_detail = R.layout.goods_layout_guang_shop_publish_detail;
  public static final int goods_layout_guang_shop_publish_goods_title = R.layout.goods_layout_guang_shop_publish_goods_title;
  public static final int goods_layout_guang_shop_publish_price = R.layout.goods_layout_guang_shop_publish_price;
  public static final int goods_layout_guang_shop_publish_spec = R.layout.goods_layout_guang_shop_publish_spec;
  public static final int goods_layout_guang_shop_publish_spec_add = R.layout.goods_layout_guang_shop_publish_spec_add;
  public static final int goods_layout_guang_shop_publish_spec_item = R.layout.goods_layout_guang_shop_publish_spec_item;
  public static final int goods_layout_guang_shop_publish_spec_single = R.layout.goods_layout_guang_shop_publish_spec_single;
  public static final int goods_layout_guang_shop_upload = R.layout.goods_layout_guang_shop_upload;
  public static final int goods_layout_guang_shop_upload_footer = R.layout.goods_layout_guang_shop_upload_footer;
  public static final int goods_layout_popup_goods_status_select = R.layout.goods_layout_popup_goods_status_select;
  public static final int goods_layout_popup_tag_modify_select = R.layout.goods_layout_popup_tag_modify_select;
  public static final int goods_layout_showcase_add_pop = R.layout.goods_layout_showcase_add_pop;
  public static final int goods_layout_tab_detail = R.layout.goods_layout_tab_detail;
  public static final int goods_layout_tab_filter = R.layout.goods_layout_tab_filter;
  public static final int goods_layout_tab_promotion = R.layout.goods_layout_tab_promotion;
  public static final int goods_popup_add_tag_dialog = R.layout.goods_popup_add_tag_dialog;
  public static final int goods_popup_buy_more_rules = R.layout.goods_popup_buy_more_rules;
  public static final int goods_popup_carriage_temp = R.layout.goods_popup_carriage_temp;
  public static final int goods_popup_category = R.layout.goods_popup_category;
  public static final int goods_popup_live_card = R.layout.goods_popup_live_card;
  public static final int goods_popup_live_card_preview = R.layout.goods_popup_live_card_preview;
  /**
   * goods_recycler_view is its own view id, distinct from recyclerView, recycler_view,
   * search_recycler_view and mRecyclerView.
   */
  public static final int goods_recycler_view = R.id.goods_recycler_view;
  public static final int goods_skeleton_channel = R.layout.goods_skeleton_channel;
  public static final int goods_skeleton_commerce = R.layout.goods_skeleton_commerce;
  public static final int goods_title_view = R.id.goods_title_view;
  /**
   * grassAliasLayout reads R.layout.grass_alias_layout, a layout whose resource name lacks the
   * goods_ prefix, as do item_property_image, item_property_text, options_list_layout,
   * search_tag_layout_id, share_event_dialog, skeleton_goods_item, skeleton_item,
   * skeleton_item_layout and tag_filter_item.
   */
  public static final int grassAliasLayout = R.layout.grass_alias_layout;
  public static final int grassCreateGoodsItem = R.layout.goods_item_grass_create;
  public static final int grassHistoryLayout = R.layout.goods_item_grass_history_multi;
  public static final int grassList = R.layout.goods_fragment_grass_list;
  public static final int grassPreviewItem = R.layout.goods_item_grass_preview;
  public static final int guangb_title_first_text = R.id.guangb_title_first_text;
  public static final int guangb_title_fourth_text = R.id.guangb_title_fourth_text;
  public static final int guangb_title_layout = R.id.guangb_title_layout;
  public static final int guangb_title_second_text = R.id.guangb_title_second_text;
  public static final int guangb_title_third_text = R.id.guangb_title_third_text;
  /**
   * headerLayout, itemLayout and shopLayout are the goods_layout_goods_provider_header, _item and
   * _shop layouts; their short names drop the shared prefix, so check the right-hand side before
   * reusing one.
   */
  public static final int headerLayout = R.layout.goods_layout_goods_provider_header;
  public static final int headerText = R.id.headerText;
  public static final int hintImage = R.id.hintImage;
  public static final int hintText = R.id.hintText;
  public static final int hintTextView = R.id.hintTextView;
  public static final int hint_divider = R.id.hint_divider;
  public static final int hint_first_text = R.id.hint_first_text;
  public static final int hint_second_text = R.id.hint_second_text;
  public static final int history_list = R.id.history_list;
  public static final int history_title_text = R.id.history_title_text;
  public static final int horizontalLine = R.id.horizontalLine;
  /**
   * icon and iconText, icon_text, iconView, icon_view and the other icon fields each read a
   * separate R.id field; iconView and icon_view, for instance, do not match the same view.
   */
  public static final int icon = R.id.icon;
  public static final int iconFontId = R.id.iconFontId;
  public static final int iconId = R.id.iconId;
  public static final int iconImage = R.id.iconImage;
  public static final int iconLayout = R.id.iconLayout;
  public static final int iconText = R.id.iconText;
  public static final int iconView = R.id.iconView;
  public static final int icon_text = R.id.icon_text;
  public static final int icon_view = R.id.icon_view;
  public static final int image = R.id.image;
  public static final int imageLt = R.id.imageLt;
  public static final int imageRb = R.id.imageRb;
  /**
   * imageView, imageView2, imageView3 and image_view are four distinct ids.
   */
  public static final int imageView = R.id.imageView;
  public static final int imageView2 = R.id.imageView2;
  public static final int imageView3 = R.id.imageView3;
  public static final int image_view = R.id.image_view;
  public static final int income_fourth_text = R.id.income_fourth_text;
  public static final int income_guideline = R.id.income_guideline;
  public static final int income_layer = R.id.income_layer;
  public static final int income_second_layer = R.id.income_second_layer;
  public static final int income_second_text = R.id.income_second_text;
  public static final int income_switch_view = R.id.income_switch_view;
  public static final int income_text = R.id.income_text;
  public static final int income_third_text = R.id.income_third_text;
  public static final int info_content_view = R.id.info_content_view;
  public static final int info_first_view = R.id.info_first_view;
  public static final int info_group = R.id.info_group;
  public static final int info_second_text = R.id.info_second_text;
  public static final int info_text = R.id.info_text;
  public static final int info_title_text = R.id.info_title_text;
  public static final int info_web_view = R.id.info_web_view;
  public static final int inputEdit = R.id.inputEdit;
  public static final int inputLayout = R.id.inputLayout;
  public static final int inputText = R.id.inputText;
  public static final int input_edit = R.id.input_edit;
  public static final int itemLayout = R.layout.goods_layout_goods_provider_item;
  public static final int itemPropertyImage = R.layout.item_property_image;
  public static final int itemPropertyText = R.layout.item_property_text;
  public static final int itemViewLayout = R.layout.goods_layout_guang_shop_item_view;
  /**
   * item_container and layoutGoods both hold R.id.goods_info_layout. Despite its name, layoutGoods
   * is a view id, not an R.layout entry, so it suits view lookups and not inflation.
   */
  public static final int item_container = R.id.goods_info_layout;
  public static final int item_country_label = R.id.item_country_label;
  public static final int item_country_text = R.id.item_country_text;
  public static final int item_view = R.id.item_view;
  public static final int label_list = R.id.label_list;
  public static final int label_text = R.id.label_text;
  /**
   * layoutBatchGoods, layoutClassify, layoutClassifyCheck, layoutCommerceGoods and
   * layoutFilterOwnDrawerPop duplicate goods_item_goods_check, goods_item_classify,
   * goods_item_classify_check, goods_item_goods_commerce and goods_layout_filter_own_drawer_pop;
   * renaming one of those resources means editing both lines of its pair.
   */
  public static final int layoutBatchGoods = R.layout.goods_item_goods_check;
  public static final int layoutClassify = R.layout.goods_item_classify;
  public static final int layoutClassifyCheck = R.layout.goods_item_classify_check;
  public static final int layoutCommerceGoods = R.layout.goods_item_goods_commerce;
  public static final int layoutFilterOwnDrawerPop = R.layout.goods_layout_filter_own_drawer_pop;
  public static final int layoutGoods = R.id.goods_info_layout;
  /**
   * layoutGoodsDetailActivity and layoutGoodsDetailActivity618 read two separate layouts; the
   * suffix belongs to the resource name.
   */
  public static final int layoutGoodsDetailActivity = R.layout.goods_layout_goods_detail_activity;
  public static final int layoutGoodsDetailActivity618 = R.layout.goods_layout_goods_detail_activity618;
  public static final int layoutGoodsDetailBottom = R.layout.goods_layout_goods_detail_bottom;
  public static final int layoutGoodsDetailBottomExchange = R.layout.goods_layout_goods_detail_bottom_exchange;
  public static final int layoutGoodsDetailBottomNoStock = R.layout.goods_layout_goods_detail_bottom_no_stock;
  public static final int layoutGoodsDetailBottomNormal = R.layout.goods_layout_goods_detail_bottom_normal;
  public static final int layoutGoodsDetailBottomPromotion = R.layout.goods_layout_goods_detail_bottom_promotion;
  public static final int layoutGoodsDetailSkeleton = R.layout.goods_layout_goods_detail_skeleton;
  public static final int layoutGoodsDetailSpecView = R.layout.goods_layout_goods_detail_spec_view;
  public static final int layoutGoodsDetailStick = R.layout.goods_layout_goods_detail_stick;
  public static final int layoutGoodsDetailTag = R.layout.goods_layout_goods_detail_tag;
  public static final int layoutGoodsDetailTitle = R.layout.goods_layout_goods_detail_title;
  public static final int layoutGoodsProviderFilter = R.layout.goods_layout_goods_provider_filter;
  /**
   * The three layoutPromoteMaterial fields equal promoteMaterialPicItem, promoteMaterialVideoItem
   * and promoteMaterialPublicItem, in that order.
   */
  public static final int layoutPromoteMaterialCheckPic = R.layout.goods_item_promote_material_check_pic;
  public static final int layoutPromoteMaterialCheckVideo = R.layout.goods_item_promote_material_check_video;
  public static final int layoutPromoteMaterialPublic = R.layout.goods_item_promote_material_public;
  /**
   * layoutPromotionArticleMulti through layoutPromotionVideoSingle repeat, pair for pair, the six
   * uppercase _LAYOUT fields at the top of the block.
   */
  public static final int layoutPromotionArticleMulti = R.layout.goods_item_promotion_article_multi;
  public static final int layoutPromotionArticleSingle = R.layout.goods_item_promotion_article_single;
  public static final int layoutPromotionPicMulti = R.layout.goods_item_promotion_pic_multi;
  public static final int layoutPromotionPicSingle = R.layout.goods_item_promotion_pic_single;
  public static final int layoutPromotionVideoMulti = R.layout.goods_item_promotion_video_multi;
  public static final int layoutPromotionVideoSingle = R.layout.goods_item_promotion_video_single;
  public static final int leftIcon = R.id.leftIcon;
  public static final int leftLayoutId = R.id.leftLayoutId;
  public static final int leftTextId = R.id.leftTextId;
  public static final int line = R.id.line;
  public static final int list_layout = R.id.list_layout;
  public static final int live_card_first_text = R.id.live_card_first_text;
  public static final int live_card_image = R.id.live_card_image;
  public static final int live_card_second_text = R.id.live_card_second_text;
  public static final int loadingBackground = R.id.loadingBackground;
  public static final int loadingContent = R.id.loadingContent;
  public static final int loadingTextId = R.id.loadingTextId;
  public static final int loginButton = R.id.loginButton;
  public static final int login_button_progress = R.id.login_button_progress;
  public static final int login_button_text = R.id.login_button_text;
  public static final int lucky_bag_button = R.id.lucky_bag_button;
  public static final int lucky_bag_constraint_layout = R.id.lucky_bag_constraint_layout;
  public static final int lucky_bag_frame = R.id.lucky_bag_frame;
  public static final int lucky_bag_frame_container = R.id.lucky_bag_frame_container;
  public static final int lucky_bag_indicator = R.id.lucky_bag_indicator;
  public static final int lucky_bag_line = R.id.lucky_bag_line;
  public static final int lucky_bag_linear_layout = R.id.lucky_bag_linear_layout;
  public static final int lucky_bag_second_button = R.id.lucky_bag_second_button;
  public static final int lucky_bag_second_text = R.id.lucky_bag_second_text;
  public static final int lucky_bag_text = R.id.lucky_bag_text;
  public static final int lucky_bag_third_text = R.id.lucky_bag_third_text;
  public static final int lucky_bag_view_pager = R.id.lucky_bag_view_pager;
  public static final int mBottomLine = R.id.mBottomLine;
  public static final int mDetailTimeText = R.id.mDetailTimeText;
  public static final int mItemContainer = R.id.mItemContainer;
  public static final int mNumberText = R.id.mNumberText;
  public static final int mRecyclerView = R.id.mRecyclerView;
  public static final int mStatusIcon = R.id.mStatusIcon;
  public static final int mSubTitleText = R.id.mSubTitleText;
  public static final int mTimeText = R.id.mTimeText;
  public static final int mTitleText = R.id.mTitleText;
  public static final int mTopLine = R.id.mTopLine;
  public static final int messageLayout = R.id.messageLayout;
  public static final int messageText = R.id.messageText;
  public static final int minusId = R.id.minusId;
  public static final int mute_icon = R.id.mute_icon;
  public static final int nestedViewId = R.id.nestedViewId;
  public static final int neutralText = R.id.neutralText;
  public static final int noticeCheckContainer = R.id.noticeCheckContainer;
  public static final int off_shelf_text = R.id.off_shelf_text;
  public static final int official_accounts_button = R.id.official_accounts_button;
  public static final int official_accounts_image = R.id.official_accounts_image;
  public static final int official_accounts_img_view = R.id.official_accounts_img_view;
  public static final int official_accounts_second_text = R.id.official_accounts_second_text;
  public static final int official_accounts_text = R.id.official_accounts_text;
  /**
   * offline_button and on_line_button equal btnOffShelf and btnOnShelf. onshelf_button a few lines
   * down reads a different field, R.id.onshelf_button, so it does not match a view carrying
   * on_shelf_button, and off_shelf_text is likewise its own id.
   */
  public static final int offline_button = R.id.off_shelf_button;
  public static final int old_price_text = R.id.old_price_text;
  public static final int on_line_button = R.id.on_shelf_button;
  public static final int onekey_group = R.id.onekey_group;
  public static final int onekey_text_first = R.id.onekey_text_first;
  public static final int onekey_text_fourth = R.id.onekey_text_fourth;
  public static final int onekey_text_second = R.id.onekey_text_second;
  public static final int onekey_text_third = R.id.onekey_text_third;
  public static final int onekey_title_bar = R.id.onekey_title_bar;
  public static final int onekey_view = R.id.onekey_view;
  public static final int onshelf_button = R.id.onshelf_button;
  /**
   * optionItemLayout equals goods_item_popup_options_list; optionsListLayout on the next line is
   * the separate options_list_layout.
   */
  public static final int optionItemLayout = R.layout.goods_item_popup_options_list;
  public static final int optionsListLayout = R.layout.options_list_layout;
  public static final int origin_price_text = R.id.origin_price_text;
  public static final int passwordEditText = R.id.passwordEditText;
  public static final int pickerText = R.id.pickerText;
  public static final int pickerText2 = R.id.pickerText2;
  public static final int pickerView = R.id.pickerView;
  public static final int play_button = R.id.play_button;
  public static final int popupLayout = R.id.popupLayout;
  public static final int popupOptionsList = R.layout.goods_view_popup_options_list;
  public static final int popupText = R.id.popupText;
  public static final int popupText2 = R.id.popupText2;
  public static final int popupView = R.id.popupView;
  public static final int popupView2 = R.id.popupView2;
  public static final int pre_img = R.id.pre_img;
  public static final int preview_content_layout = R.id.preview_content_layout;
  public static final int preview_description_text = R.id.preview_description_text;
  public static final int preview_image = R.id.preview_image;
  public static final int preview_plceholder = R.id.preview_plceholder;
  public static final int preview_sales_text = R.id.preview_sales_text;
  public static final int preview_stock_text = R.id.preview_stock_text;
  public static final int preview_subtitle_text = R.id.preview_subtitle_text;
  public static final int preview_tag_text = R.id.preview_tag_text;
  public static final int preview_title_text = R.id.preview_title_text;
  public static final int price_text = R.id.price_text;
  public static final int privacyView = R.id.privacyView;
  public static final int privacy_check_box = R.id.privacy_check_box;
  public static final int privacy_text = R.id.privacy_text;
  /**
   * progressBar and progress_bar, like seekBar and seek_bar or textureRenderView and texture_view,
   * differ only in spelling yet read separate R.id fields; the layout and the code must use the
   * same spelling.
   */
  public static final int progressBar = R.id.progressBar;
  public static final int progress_bar = R.id.progress_bar;
  public static final int promoteAdvice = R.id.promoteAdvice;
  /**
   * promoteEdit is the goods_view_promote_edit layout, separate from goods_dialog_promote_edit.
   */
  public static final int promoteEdit = R.layout.goods_view_promote_edit;
  public static final int promoteHistoryMultiLayout = R.layout.goods_item_promote_history_multi;
  public static final int promoteHistorySingleLayout = R.layout.goods_item_promote_history_single;
  public static final int promoteMaterialPicItem = R.layout.goods_item_promote_material_check_pic;
  public static final int promoteMaterialPublicItem = R.layout.goods_item_promote_material_public;
  public static final int promoteMaterialVideoItem = R.layout.goods_item_promote_material_check_video;
  public static final int promote_advice = R.id.promote_advice;
  /**
   * promote_button and tvPromoteAdvice both hold R.id.promote_desc, while promoteAdvice and
   * promote_advice just above are two further, separate ids.
   */
  public static final int promote_button = R.id.promote_desc;
  public static final int promote_content_layout = R.id.promote_content_layout;
  public static final int promotionFragmentContainer = R.id.promotionFragmentContainer;
  public static final int publishAddLayout = R.layout.goods_layout_guang_shop_publish_add;
  public static final int publishBottomView = R.id.publishBottomView;
  public static final int publishCarriageLayout = R.layout.goods_layout_guang_shop_publish_carriage;
  public static final int radioAll = R.id.radioAll;
  public static final int radioCheckBox = R.id.radioCheckBox;
  public static final int radioDelete = R.id.radioDelete;
  public static final int radioEdit = R.id.radioEdit;
  public static final int radioGroup = R.id.radioGroup;
  public static final int radioOffShelf = R.id.radioOffShelf;
  public static final int radioSell = R.id.radioSell;
  public static final int recyclerView = R.id.recyclerView;
  public static final int recycler_view = R.id.recycler_view;
  public static final int refresh_layout = R.id.refresh_layout;
  public static final int reloadBtn = R.id.reloadBtn;
  public static final int resetPwdContentLayout = R.id.resetPwdContentLayout;
  public static final int resetPwdEditText = R.id.resetPwdEditText;
  public static final int resetPwdTitleBar = R.id.resetPwdTitleBar;
  public static final int resetSuccessButton = R.id.resetSuccessButton;
  public static final int resetSuccessTextView = R.id.resetSuccessTextView;
  public static final int resourceId = R.id.resourceId;
  public static final int rightIcon = R.id.rightIcon;
  public static final int rightLayoutId = R.id.rightLayoutId;
  public static final int rightTextId = R.id.rightTextId;
  public static final int rootLayout = R.id.rootLayout;
  public static final int roundButton = R.id.roundButton;
  public static final int sales_text = R.id.sales_text;
  public static final int scroller_layout = R.id.scroller_layout;
  public static final int searchInput = R.id.searchInput;
  public static final int searchResultContainer = R.id.searchResultContainer;
  public static final int searchRoot = R.id.searchRoot;
  /**
   * searchTagLayoutId is an R.layout value despite ending in Id, because the resource itself is
   * named search_tag_layout_id.
   */
  public static final int searchTagLayoutId = R.layout.search_tag_layout_id;
  public static final int search_constraint_layout = R.id.search_constraint_layout;
  public static final int search_edit = R.id.search_edit;
  public static final int search_edit_text = R.id.search_edit_text;
  public static final int search_frame_layout = R.id.search_frame_layout;
  public static final int search_icon = R.id.search_icon;
  public static final int search_image = R.id.search_image;
  public static final int search_line = R.id.search_line;
  public static final int search_recycler_view = R.id.search_recycler_view;
  public static final int search_text = R.id.search_text;
  public static final int search_view = R.id.search_view;
  public static final int secondTextView = R.id.secondTextView;
  public static final int secondView = R.id.secondView;
  public static final int second_text = R.id.second_text;
  public static final int seekBar = R.id.seekBar;
  public static final int seek_bar = R.id.seek_bar;
  public static final int sendSmsTextView = R.id.sendSmsTextView;
  public static final int separator = R.id.separator;
  public static final int setPwdButton = R.id.setPwdButton;
  public static final int setPwdTextView = R.id.setPwdTextView;
  /**
   * Equal to btnLabel (R.id.label_button); label_text and label_list are separate ids.
   */
  public static final int set_label_button = R.id.label_button;
  public static final int shareEventDialog = R.layout.share_event_dialog;
  public static final int shareText = R.id.shareText;
  public static final int share_icon = R.id.share_icon;
  public static final int sharedTitleBar = R.id.sharedTitleBar;
  public static final int shopLayout = R.layout.goods_layout_goods_provider_shop;
  public static final int skeletonGoodsItem = R.layout.skeleton_goods_item;
  public static final int skeletonItem = R.layout.skeleton_item;
  public static final int skeletonItemLayout = R.layout.skeleton_item_layout;
  public static final int slideContainer = R.id.slideContainer;
  public static final int slidingImage = R.id.slidingImage;
  public static final int smsContentLayout = R.id.smsContentLayout;
  public static final int smsCountryCodeView = R.id.smsCountryCodeView;
  public static final int smsTextView = R.id.smsTextView;
  public static final int sortViewLayout = R.layout.goods_layout_goods_sort_view;
  public static final int sortViewMatchWidthLayout = R.layout.goods_layout_goods_sort_view_match_width;
  public static final int spec_view = R.id.spec_view;
  /**
   * Equal to btnShare (R.id.share_button); shareText and share_icon are separate ids, and
   * shareEventDialog is a layout.
   */
  public static final int spread_button = R.id.share_button;
  public static final int status_text = R.id.status_text;
  public static final int stock_text = R.id.stock_text;
  public static final int subtitleId = R.id.subtitleId;
  public static final int subtitle_text = R.id.subtitle_text;
  public static final int surface = R.id.surface;
  public static final int surface_holder = R.id.surface_holder;
  public static final int tagFilterItem = R.layout.tag_filter_item;
  public static final int tagImage = R.id.tagImage;
  public static final int tagList = R.id.tagList;
  public static final int tagText = R.id.tagText;
  public static final int tag_text = R.id.tag_text;
  /**
   * text, text2, textView, textView1 to textView4 and text_view each read their own R.id field;
   * which view matches depends on the resource name, not on the digit in the field name.
   */
  public static final int text = R.id.text;
  public static final int text2 = R.id.text2;
  public static final int textView = R.id.textView;
  public static final int textView1 = R.id.textView1;
  public static final int textView2 = R.id.textView2;
  public static final int textView3 = R.id.textView3;
  public static final int textView4 = R.id.textView4;
  public static final int text_view = R.id.text_view;
  public static final int textureRenderView = R.id.textureRenderView;
  public static final int texture_view = R.id.texture_view;
  public static final int timeText = R.id.timeText;
  public static final int time_current = R.id.time_current;
  public static final int time_total = R.id.time_total;
  public static final int tipView = R.id.tipView;
  /**
   * title, titleBar, titleBarId, titleId, titleLayout, titleText, titleTextId, title_bar,
   * title_text and title_view are all distinct R.id fields, so a view with one of these ids
   * matches only the constant of the same resource name.
   */
  public static final int title = R.id.title;
  public static final int titleBar = R.id.titleBar;
  public static final int titleBarId = R.id.titleBarId;
  public static final int titleId = R.id.titleId;
  public static final int titleLayout = R.id.titleLayout;
  public static final int titleText = R.id.titleText;
  public static final int titleTextId = R.id.titleTextId;
  public static final int title_bar = R.id.title_bar;
  public static final int title_bar_image = R.id.title_bar_image;
  public static final int title_bar_text = R.id.title_bar_text;
  public static final int title_text = R.id.title_text;
  public static final int title_view = R.id.title_view;
  /**
   * MediaCaptureView looks up its toolbar, title and buttons through CaptureViewIds, not through
   * this field or others here.
   */
  public static final int toolbar = R.id.toolbar;
  public static final int toolbarLine = R.id.toolbarLine;
  public static final int toolbarLinearLayout = R.id.toolbarLinearLayout;
  public static final int toolbarText = R.id.toolbarText;
  public static final int topImage = R.id.topImage;
  public static final int top_button = R.id.top_button;
  public static final int top_divider = R.id.top_divider;
  public static final int tvDecorator = R.id.tvDecorator;
  /**
   * Same value as promote_button: R.id.promote_desc.
   */
  public static final int tvPromoteAdvice = R.id.promote_desc;
  public static final int tvUnit = R.id.tvUnit;
  public static final int verifyCodeView = R.id.verifyCodeView;
  public static final int verticalLine = R.id.verticalLine;
  public static final int videoWindowEmptyList = R.layout.goods_view_video_window_empty_list;
  public static final int videoWindowSyncProgress = R.layout.goods_view_video_window_sync_progress;
  public static final int web_container = R.id.web_container;
  public static final int webview = R.id.webview;
  /**
   * Equal to btnVideoWindow (R.id.video_window_button).
   */
  public static final int window_button = R.id.video_window_button;
  public static final int wxButton = R.id.wxButton;
  public static final int wxSecondTextView = R.id.wxSecondTextView;
  public static final int wxTextView = R.id.wxTextView;
  /**
   * Last field of the sorted block; a new field goes at its place in character-code order rather
   * than after this line.
   */
  public static final int yzImage = R.id.yzImage;
}

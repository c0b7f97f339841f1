/*
 * Holds view id resource values: thirty-three numbered int literals and named fields that copy the
 * R.id fields of the same name. The literals are compile-time constants embedded in any class that
 * reads them, so changing one takes effect in callers only after they are recompiled.
 */
package unnamed;

public final class IdResourceIds
{
  /**
   * Values are out of numeric order, and all thirty-three are distinct. Some sit one apart, such
   * as idRes01 and idRes10 or idRes03 and idRes04, so an off-by-one slip in a literal can land on
   * another listed id.
   */
  public static final int idRes01 = 2131297359;
  public static final int idRes02 = 2131296656;
  public static final int idRes03 = 2131296717;
  public static final int idRes04 = 2131296718;
  public static final int idRes05 = 2131296734;
  public static final int idRes06 = 2131296793;
  public static final int idRes07 = 2131296776;
  public static final int idRes08 = 2131296918;
  public static final int idRes09 = 2131297333;
  public static final int idRes10 = 2131297360;
  public static final int idRes11 = 2131297463;
  public static final int idRes12 = 2131297527;
  public static final int idRes13 = 2131297970;
  public static final int idRes14 = 2131297849;
  public static final int idRes15 = 2131297971;
  public static final int idRes16 = 2131297980;
  public static final int idRes17 = 2131297997;
  public static final int idRes18 = 2131297992;
  public static final int idRes19 = 2131297999;
  public static final int idRes20 = 2131298532;
  public static final int idRes21 = 2131298208;
  public static final int idRes22 = 2131298076;
  public static final int idRes23 = 2131298287;
  public static final int idRes24 = 2131298528;
  public static final int idRes25 = 2131298586;
  public static final int idRes26 = 2131298533;
  public static final int idRes27 = 2131298587;
  public static final int idRes28 = 2131298726;
  public static final int idRes29 = 2131298700;
  public static final int idRes30 = 2131298730;
  public static final int idRes31 = 2131298760;
  public static final int idRes32 = 2131298808;
  public static final int idRes33 = 2131298835;

  /**
   * There are thirty-four named fields, each taking its value from the R.id field of the same
   * name. That value is inlined into readers only if the R.id field is itself a constant;
   * otherwise it is read when this class is initialized.
   */
  public static final int actionButton = R.id.actionButton;
  public static final int commerceIcon = R.id.commerceIcon;
  public static final int commerceImage = R.id.commerceImage;
  public static final int confirm_button = R.id.confirm_button;
  public static final int contentLayout = R.id.contentLayout;
  public static final int content_container = R.id.content_container;
  public static final int descriptionText = R.id.descriptionText;
  public static final int detailText = R.id.detailText;
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int goodsLabelList = R.id.goodsLabelList;
  public static final int goods_item_commerce = R.id.goods_item_commerce;
  public static final int goods_item_own = R.id.goods_item_own;
  public static final int main_container = R.id.main_container;
  public static final int noteText = R.id.noteText;
  public static final int ownImage = R.id.ownImage;
  public static final int ownSubtitleText = R.id.ownSubtitleText;
  public static final int ownTagText = R.id.ownTagText;
  public static final int ownTitleText = R.id.ownTitleText;
  public static final int picked_container = R.id.picked_container;
  public static final int picked_indicator = R.id.picked_indicator;
  /**
   * priceText and price_text copy two different R.id fields, so each must be picked by its exact
   * spelling.
   */
  public static final int priceText = R.id.priceText;
  public static final int price_text = R.id.price_text;
  public static final int primaryButton = R.id.primaryButton;
  public static final int recycler_view = R.id.recycler_view;
  public static final int refresh_layout = R.id.refresh_layout;
  public static final int secondaryButton = R.id.secondaryButton;
  public static final int select_btn = R.id.select_btn;
  public static final int select_group = R.id.select_group;
  public static final int spacer = R.id.spacer;
  public static final int submit_btn = R.id.submit_btn;
  public static final int subtitleText = R.id.subtitleText;
  public static final int tagText = R.id.tagText;
  /**
   * In the same way, titleText and title_text copy different R.id fields.
   */
  public static final int titleText = R.id.titleText;
  public static final int title_text = R.id.title_text;
}

/*
 * Holds color resource ids: twenty-six numbered int literals and named fields that copy the
 * R.color fields of the same name. The numbered values are compile-time constants, so classes that
 * read them embed the number and see a change only after they are recompiled.
 */
package unnamed;

public final class ColorResourceIds2
{
  /**
   * The literals are not in numeric order, so a field's position says nothing about its value. All
   * twenty-six are distinct.
   */
  public static final int colorRes01 = 2131100713;
  public static final int colorRes02 = 2131100639;
  public static final int colorRes03 = 2131100640;
  public static final int colorRes04 = 2131100647;
  public static final int colorRes05 = 2131100669;
  public static final int colorRes06 = 2131100707;
  public static final int colorRes07 = 2131100672;
  public static final int colorRes08 = 2131100708;
  public static final int colorRes09 = 2131100711;
  public static final int colorRes10 = 2131100715;
  public static final int colorRes11 = 2131100716;
  public static final int colorRes12 = 2131100718;
  public static final int colorRes13 = 2131100720;
  public static final int colorRes14 = 2131100719;
  public static final int colorRes15 = 2131100721;
  public static final int colorRes16 = 2131100722;
  public static final int colorRes17 = 2131100724;
  public static final int colorRes18 = 2131100723;
  public static final int colorRes19 = 2131100730;
  public static final int colorRes20 = 2131100782;
  public static final int colorRes21 = 2131100750;
  public static final int colorRes22 = 2131100742;
  public static final int colorRes23 = 2131100780;
  public static final int colorRes24 = 2131100781;
  public static final int colorRes25 = 2131100787;
  public static final int colorRes26 = 2131100784;

  /**
   * There are nineteen named fields, from colorAccent to wtui_sub_text_color, each taking its
   * value from the R.color field with the same name. That value is inlined into readers only if
   * the R.color field is itself a constant; otherwise it is read when this class is initialized.
   */
  public static final int colorAccent = R.color.colorAccent;
  public static final int color_09 = R.color.color_09;
  public static final int color_15 = R.color.color_15;
  public static final int color_17 = R.color.color_17;
  public static final int contentBackground = R.color.contentBackground;
  public static final int contentBackgroundGray = R.color.contentBackgroundGray;
  public static final int disableColor = R.color.disableColor;
  public static final int enableColor = R.color.enableColor;
  public static final int gray1 = R.color.gray1;
  public static final int keyboard_background = R.color.keyboard_background;
  public static final int searchBarDarkText = R.color.searchBarDarkText;
  public static final int searchBarText = R.color.searchBarText;
  public static final int unimportant = R.color.unimportant;
  public static final int wtui_default_line = R.color.wtui_default_line;
  public static final int wtui_normal_text_color = R.color.wtui_normal_text_color;
  public static final int wtui_primary_text_color = R.color.wtui_primary_text_color;
  public static final int wtui_status_failed = R.color.wtui_status_failed;
  public static final int wtui_status_success = R.color.wtui_status_success;
  public static final int wtui_sub_text_color = R.color.wtui_sub_text_color;
}

package unnamed;

/**
 * Android color resource IDs. Each value must match the generated R class, so they cannot be
 * renumbered by hand.
 */
public final class ColorResourceIds2
{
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
}

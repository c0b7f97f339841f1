package unnamed;

/**
 * View ID resources that must match the generated R class. The order here does not follow the
 * numeric order.
 */
public final class IdResourceIds
{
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
}

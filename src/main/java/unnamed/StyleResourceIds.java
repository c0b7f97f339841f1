/*
 * Holds string resource ids: seventeen numbered int literals and named fields copying the R.string
 * fields of the same name. ApiUrls passes styleRes02 to DensityUtils.getString for its API prefix,
 * and styleRes03, 04, 05 and 07 for pathUrl1 to pathUrl4.
 */
package unnamed;

public final class StyleResourceIds
{
  /**
   * The literals are compile-time constants inlined into readers, so editing one changes the URLs
   * in ApiUrls only after that class is recompiled. styleRes06 is not used by any URL path.
   */
  public static final int styleRes01 = 2131822105;
  public static final int styleRes02 = 2131820845;
  public static final int styleRes03 = 2131820846;
  public static final int styleRes04 = 2131820847;
  public static final int styleRes05 = 2131820848;
  public static final int styleRes06 = 2131822096;
  public static final int styleRes07 = 2131820849;
  public static final int styleRes08 = 2131822097;
  public static final int styleRes09 = 2131822099;
  public static final int styleRes10 = 2131822106;
  public static final int styleRes11 = 2131822107;
  public static final int styleRes12 = 2131822108;
  public static final int styleRes13 = 2131822110;
  public static final int styleRes14 = 2131822109;
  public static final int styleRes15 = 2131822120;
  public static final int styleRes16 = 2131822121;
  public static final int styleRes17 = 2131822125;

  public static final int customServiceAction = R.string.customServiceAction;
  public static final int customServiceTip = R.string.customServiceTip;
  public static final int defaultDesc = R.string.defaultDesc;
  public static final int emptyDescPrefix = R.string.emptyDescPrefix;
  public static final int emptyNoticeDesc = R.string.emptyNoticeDesc;
  public static final int launchItemTitle01 = R.string.launchItemTitle01;
  public static final int launchItemTitle17 = R.string.launchItemTitle17;
  public static final int markAllRead = R.string.markAllRead;
  public static final int noUnreadNotice = R.string.noUnreadNotice;
  public static final int noticeListTitle = R.string.noticeListTitle;
  public static final int noticeSettingTitle = R.string.noticeSettingTitle;
  public static final int pageTitle = R.string.pageTitle;
}

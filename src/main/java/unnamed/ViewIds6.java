/*
 * Collects seventy-nine numbered int constants and seven named ones, taken from R.id, into one
 * class for lookup by field name.
 */
package unnamed;

public final class ViewIds6 {
  /**
   * The numbered fields are literal compile-time constants, so javac copies their values into
   * every class that reads them. A value changed here takes effect there only after those classes
   * are recompiled.
   */
  public static final int resId01 = 2131296797;

  public static final int resId02 = 2131296331;

  public static final int resId03 = 2131296415;

  public static final int resId04 = 2131296439;

  public static final int resId05 = 2131296450;

  public static final int resId06 = 2131296651;

  public static final int resId07 = 2131296632;

  public static final int resId08 = 2131296765;

  public static final int resId09 = 2131296785;

  public static final int resId10 = 2131296819;

  public static final int resId11 = 2131296820;

  public static final int resId12 = 2131296821;

  public static final int resId13 = 2131296823;

  /**
   * Name order does not follow value order. resId14 is one less than resId13, and resId62 falls
   * between resId47 and resId48 in value despite being declared far from them.
   */
  public static final int resId14 = 2131296822;

  public static final int resId15 = 2131296835;

  public static final int resId16 = 2131296919;

  public static final int resId17 = 2131296980;

  public static final int resId18 = 2131296942;

  public static final int resId19 = 2131296981;

  public static final int resId20 = 2131297079;

  public static final int resId21 = 2131297031;

  public static final int resId22 = 2131296982;

  public static final int resId23 = 2131297032;

  public static final int resId24 = 2131297069;

  public static final int resId25 = 2131297121;

  public static final int resId26 = 2131297095;

  public static final int resId27 = 2131297319;

  public static final int resId28 = 2131297480;

  public static final int resId29 = 2131297394;

  public static final int resId30 = 2131297481;

  public static final int resId31 = 2131297592;

  public static final int resId32 = 2131297616;

  public static final int resId33 = 2131297609;

  public static final int resId34 = 2131297596;

  public static final int resId35 = 2131297607;

  public static final int resId36 = 2131297608;

  public static final int resId37 = 2131297610;

  public static final int resId38 = 2131297611;

  public static final int resId39 = 2131297613;

  public static final int resId40 = 2131297612;

  public static final int resId41 = 2131297614;

  public static final int resId42 = 2131297615;

  public static final int resId43 = 2131297620;

  public static final int resId44 = 2131297618;

  public static final int resId45 = 2131297617;

  public static final int resId46 = 2131297619;

  public static final int resId47 = 2131297621;

  public static final int resId48 = 2131297623;

  public static final int resId49 = 2131297768;

  public static final int resId50 = 2131297873;

  public static final int resId51 = 2131297874;

  public static final int resId52 = 2131297947;

  public static final int resId53 = 2131297953;

  public static final int resId54 = 2131297954;

  public static final int resId55 = 2131297955;

  public static final int resId56 = 2131298028;

  public static final int resId57 = 2131298030;

  public static final int resId58 = 2131298164;

  public static final int resId59 = 2131298036;

  public static final int resId60 = 2131298175;

  public static final int resId61 = 2131298176;

  public static final int resId62 = 2131297622;

  public static final int resId63 = 2131298235;

  public static final int resId64 = 2131298280;

  public static final int resId65 = 2131298402;

  public static final int resId66 = 2131298433;

  public static final int resId67 = 2131298814;

  public static final int resId68 = 2131298672;

  public static final int resId69 = 2131298434;

  public static final int resId70 = 2131299047;

  public static final int resId71 = 2131299045;

  public static final int resId72 = 2131299046;

  public static final int resId73 = 2131298228;

  public static final int resId74 = 2131298818;

  public static final int resId75 = 2131298835;

  public static final int resId76 = 2131298899;

  public static final int resId77 = 2131298671;

  public static final int resId78 = 2131299058;

  public static final int resId79 = 2131298229;

  /**
   * These fields read the generated R.id class, so they follow it whenever resources are
   * regenerated, unlike the literals above.
   */
  public static final int btnCancel = R.id.btnCancel;
  public static final int btnOk = R.id.btnOk;
  public static final int confirmButton = R.id.confirmButton;
  public static final int countryCode = R.id.countryCode;
  public static final int countryName = R.id.countryName;
  public static final int groupTitle = R.id.groupTitle;
  public static final int tvPrivacyPolicy = R.id.tvPrivacyPolicy;
}

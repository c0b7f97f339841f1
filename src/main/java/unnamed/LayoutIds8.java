package unnamed;

/**
 * Generated-style resource id constants; each name repeats its own value, so a renumbered entry
 * needs its name changed too.
 */
public final class LayoutIds8 {
  /**
   * These are compile-time constants, so Java inlines them into referencing classes, and any class
   * using them must be recompiled after a value changes.
   */
  public static final int resId2131492997 = 2131492997;

  public static final int resId2131492989 = 2131492989;

  public static final int resId2131492990 = 2131492990;

  public static final int resId2131492991 = 2131492991;

  public static final int resId2131492992 = 2131492992;

  public static final int resId2131492994 = 2131492994;

  public static final int resId2131492993 = 2131492993;

  public static final int resId2131492995 = 2131492995;

  public static final int resId2131492996 = 2131492996;

  public static final int resId2131492998 = 2131492998;

  public static final int resId2131492999 = 2131492999;

  public static final int resId2131493000 = 2131493000;

  public static final int resId2131493002 = 2131493002;

  public static final int resId2131493001 = 2131493001;

  public static final int resId2131493003 = 2131493003;

  public static final int resId2131493004 = 2131493004;

  public static final int resId2131493006 = 2131493006;

  public static final int resId2131493005 = 2131493005;

  public static final int resId2131493007 = 2131493007;

  public static final int resId2131493012 = 2131493012;

  public static final int resId2131493009 = 2131493009;

  public static final int resId2131493008 = 2131493008;

  public static final int resId2131493010 = 2131493010;

  public static final int resId2131493011 = 2131493011;

  public static final int resId2131493014 = 2131493014;

  public static final int resId2131493013 = 2131493013;

  public static final int resId2131493015 = 2131493015;

  public static final int resId2131493017 = 2131493017;

  public static final int resId2131493016 = 2131493016;

  public static final int resId2131493018 = 2131493018;

  public static final int resId2131493019 = 2131493019;

  public static final int resId2131493030 = 2131493030;

  public static final int resId2131493023 = 2131493023;

  public static final int resId2131493020 = 2131493020;

  public static final int resId2131493021 = 2131493021;

  public static final int resId2131493022 = 2131493022;

  public static final int resId2131493024 = 2131493024;

  public static final int resId2131493025 = 2131493025;

  public static final int resId2131493027 = 2131493027;

  public static final int resId2131493026 = 2131493026;

  public static final int resId2131493028 = 2131493028;

  public static final int resId2131493029 = 2131493029;

  public static final int resId2131493034 = 2131493034;

  public static final int resId2131493032 = 2131493032;

  public static final int resId2131493031 = 2131493031;

  public static final int resId2131493033 = 2131493033;

  public static final int resId2131493035 = 2131493035;

  public static final int resId2131493037 = 2131493037;

  public static final int resId2131493038 = 2131493038;

  public static final int resId2131493039 = 2131493039;

  public static final int resId2131493040 = 2131493040;

  public static final int resId2131493041 = 2131493041;

  public static final int resId2131493042 = 2131493042;

  public static final int resId2131493043 = 2131493043;

  public static final int resId2131493044 = 2131493044;

  public static final int resId2131493045 = 2131493045;

  public static final int resId2131493046 = 2131493046;

  public static final int resId2131493048 = 2131493048;

  public static final int resId2131493047 = 2131493047;

  public static final int resId2131493049 = 2131493049;

  public static final int resId2131493050 = 2131493050;

  /**
   * Declaration order is not numeric. The 90 values cover 2131492989 through 2131493078 with no
   * gaps or repeats, so any added id outside that range will not collide.
   */
  public static final int resId2131493073 = 2131493073;

  public static final int resId2131493070 = 2131493070;

  public static final int resId2131493071 = 2131493071;

  public static final int resId2131493072 = 2131493072;

  public static final int resId2131493075 = 2131493075;

  public static final int resId2131493074 = 2131493074;

  public static final int resId2131493076 = 2131493076;

  public static final int resId2131493077 = 2131493077;

  public static final int resId2131493078 = 2131493078;

  public static final int resId2131493069 = 2131493069;

  public static final int resId2131493036 = 2131493036;

  public static final int resId2131493053 = 2131493053;

  public static final int resId2131493054 = 2131493054;

  public static final int resId2131493055 = 2131493055;

  public static final int resId2131493056 = 2131493056;

  public static final int resId2131493060 = 2131493060;

  public static final int resId2131493059 = 2131493059;

  public static final int resId2131493057 = 2131493057;

  public static final int resId2131493068 = 2131493068;

  public static final int resId2131493066 = 2131493066;

  public static final int resId2131493064 = 2131493064;

  public static final int resId2131493065 = 2131493065;

  public static final int resId2131493051 = 2131493051;

  public static final int resId2131493061 = 2131493061;

  public static final int resId2131493062 = 2131493062;

  public static final int resId2131493063 = 2131493063;

  public static final int resId2131493058 = 2131493058;

  public static final int resId2131493067 = 2131493067;

  public static final int resId2131493052 = 2131493052;
}

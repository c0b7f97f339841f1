/*
 * Int constants whose values repeat the numbers in their names, listed out of numeric order.
 */
package unnamed;

public final class ResourceIdsC3 {
  // @formatter:off
  public static final int resId2131820775 = 2131820775;

  /**
   * Declaration order carries no meaning. As compile-time constants, these values are copied into
   * callers when they compile.
   */
  public static final int resId2131820702 = 2131820702;

  public static final int resId2131820768 = 2131820768;

  public static final int resId2131820769 = 2131820769;

  public static final int resId2131820770 = 2131820770;

  public static final int resId2131820772 = 2131820772;

  public static final int resId2131820771 = 2131820771;

  public static final int resId2131820773 = 2131820773;

  public static final int resId2131820774 = 2131820774;

  public static final int resId2131820776 = 2131820776;

  public static final int resId2131820777 = 2131820777;

  public static final int resId2131820778 = 2131820778;

  public static final int resId2131820780 = 2131820780;

  public static final int resId2131820779 = 2131820779;

  public static final int resId2131820781 = 2131820781;

  public static final int resId2131820782 = 2131820782;

  public static final int resId2131820872 = 2131820872;

  public static final int resId2131820783 = 2131820783;

  public static final int resId2131820873 = 2131820873;

  /**
   * This value, 2131822003, 2131822026 and 2131822429 lie outside the 2131820702 to 2131820880
   * span of the rest.
   */
  public static final int resId2131822467 = 2131822467;

  public static final int resId2131822003 = 2131822003;

  public static final int resId2131820880 = 2131820880;

  public static final int resId2131822026 = 2131822026;

  public static final int resId2131822429 = 2131822429;
}

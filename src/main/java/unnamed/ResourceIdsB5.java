/*
 * Three int constants whose values repeat the numbers in their names.
 */
package unnamed;

public final class ResourceIdsB5 {
  // @formatter:off
  public static final int resId2131821737 = 2131821737;

  public static final int resId2131821738 = 2131821738;

  public static final int resId2131821739 = 2131821739;
}

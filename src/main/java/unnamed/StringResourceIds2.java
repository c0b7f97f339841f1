package unnamed;

/**
 * String resource ids.
 */
public final class StringResourceIds2 {
  /**
   * Each field copies one generated R.string id.
   */
  public final static int stringId01 = R.string.content_description_android_w;
  public final static int stringId02 = R.string.content_description_android_x;
}

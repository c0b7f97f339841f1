/*
 * Holds two string resource ids, each copied from the R.string field with the matching name.
 */
package unnamed;

/**
 * String resource ids.
 */
public final class StringResourceIds2 {
  public final static int contentDescriptionAndroidW = R.string.content_description_android_w;
  public final static int contentDescriptionAndroidX = R.string.content_description_android_x;
}

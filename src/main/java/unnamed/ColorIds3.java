/*
 * Named copies of three R.color ids; resolve each with getColor before use.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ColorIds3 {
    public static final int galleryToolbar = R.color.galleryToolbar;
    public static final int iconChecked = R.color.iconChecked;
    public static final int iconNormal = R.color.iconNormal;
}

/*
 * Two color ids copied from R; resolve them with ResUtils.getColor.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ResourceColors {
    public static final int defaultIconColor = R.color.defaultIconColor;
    public static final int defaultShadowColor = R.color.defaultShadowColor;
}

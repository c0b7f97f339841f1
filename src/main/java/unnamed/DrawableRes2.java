/*
 * Holds three drawable ids from R: the empty icon, the empty image and a gray wrapper background.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class DrawableRes2 {
    public static final int emptyIcon = R.drawable.empty_icon;
    public static final int emptyImage = R.drawable.empty_image;
    public static final int grayWrapperBackground = R.drawable.gray_wrapper_background;
}

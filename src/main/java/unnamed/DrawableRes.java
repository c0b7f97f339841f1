/*
 * Drawable ids held in one place: backgrounds for the time, empty and success views, the back and
 * guide images, and the keyboard divider. Each field equals its R.drawable entry.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class DrawableRes {
    public static final int TIME_BACKGROUND = R.drawable.time_background;
    public static final int backIcon = R.drawable.back_icon;
    public static final int emptyBackground = R.drawable.empty_background;
    public static final int guideImageRes = R.drawable.guide_image_res;
    public static final int ic_keyboard_divider = R.drawable.ic_keyboard_divider;
    public static final int successBackground = R.drawable.success_background;
}

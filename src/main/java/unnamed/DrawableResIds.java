/*
 * The checked and unchecked drawable ids from R, kept together as a pair.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class DrawableResIds {
    public static final int drawableChecked = R.drawable.drawable_checked;
    public static final int drawableUnchecked = R.drawable.drawable_unchecked;
}

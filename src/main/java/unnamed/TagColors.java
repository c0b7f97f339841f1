/*
 * The colour resource id used for a tag's foreground.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class TagColors {
    public static final int tagForeground = R.color.tagForeground;
}

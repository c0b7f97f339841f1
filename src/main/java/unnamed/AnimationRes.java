/*
 * Copies the R.style ids of the bottom, left, right and top animation styles into named constants.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class AnimationRes {
    public static final int animBottom = R.style.animBottom;
    public static final int animLeft = R.style.animLeft;
    public static final int animRight = R.style.animRight;
    public static final int animTop = R.style.animTop;
}

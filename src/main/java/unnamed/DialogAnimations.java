/*
 * Copies one animation id from R into a constant of its own.
 */
package unnamed;

/**
 * Resource ids (animation), taken from the generated R.
 */
public final class DialogAnimations {
    public static final int BOTTOM_SLIDE = R.anim.bottom_slide;
}

/*
 * Copies the R.style dialog window animation id into a named constant.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class AnimationStyles {
    public static final int dialogWindowAnimation = R.style.dialogWindowAnimation;
}

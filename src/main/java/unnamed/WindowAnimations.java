/*
 * Holds the same dialogAnimation style id as WindowAnim, in its own static field.
 */
package unnamed;

/**
 * Resource ids (style), taken from the generated R.
 */
public final class WindowAnimations {
    public static final int dialogAnimation = R.style.dialogAnimation;
}

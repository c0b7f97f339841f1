/*
 * Copies one color id from R into a static int field.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class GradientColors {
    public static final int gradientStartColor = R.color.gradientStartColor;
}

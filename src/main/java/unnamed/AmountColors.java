/*
 * Copies the R.color amount colour id into a named constant.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class AmountColors {
    public static final int amountColor = R.color.amountColor;
}

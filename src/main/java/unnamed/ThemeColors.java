/*
 * The colour resource id for prices, from the generated R.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ThemeColors {
    public static final int price = R.color.price;
}

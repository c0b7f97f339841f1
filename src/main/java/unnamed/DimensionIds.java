/*
 * Holds two named int constants that other code can reference in place of the raw numbers.
 */
package unnamed;

public final class DimensionIds {
    public static final int DIMEN_FIRST = 2131166715;
    public static final int DIMEN_SECOND = 2131166716;
}

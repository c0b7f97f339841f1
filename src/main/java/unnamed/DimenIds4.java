/*
 * Copies one dimension id from R into a constant of its own.
 */
package unnamed;

/**
 * Resource ids (dimension), taken from the generated R.
 */
public final class DimenIds4 {
    public static final int itemSpacing = R.dimen.itemSpacing;
}

/*
 * Three dimension ids copied from R. These are ids, not pixel sizes, and need a resource lookup
 * before use.
 */
package unnamed;

/**
 * Resource ids (dimension), taken from the generated R.
 */
public final class ResourceDimens {
    public static final int defaultCornerRadius = R.dimen.defaultCornerRadius;
    public static final int defaultShadowOffset = R.dimen.defaultShadowOffset;
    public static final int defaultShadowRadius = R.dimen.defaultShadowRadius;
}

/*
 * Holds one int constant fixed to a literal value.
 */
package unnamed;

public final class ResourceIdsB {
    public static final int resId = 2131493405;
}

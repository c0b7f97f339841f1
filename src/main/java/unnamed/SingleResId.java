/*
 * Holds one integer constant that callers refer to by name.
 */
package unnamed;

public final class SingleResId {
    public static final int singleResId = 2131493324;
}

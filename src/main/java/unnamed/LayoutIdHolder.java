/*
 * Holds a single layout id, which a static initializer sets to a fixed literal.
 */
package unnamed;

public final class LayoutIdHolder {

    public static final int layoutId;

    static {
        layoutId = 2131822027;
    }
}

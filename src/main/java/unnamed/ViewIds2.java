/*
 * Holds a single resource ID constant as a fixed int literal.
 */
package unnamed;

public final class ViewIds2 {
    public static final int ID = 2131296375;
}

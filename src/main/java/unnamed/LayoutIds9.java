/*
 * Holds two integer resource identifier constants.
 */
package unnamed;

public final class LayoutIds9 {
    public static final int layoutOne = 2131493083;
    public static final int layoutTwo = 2131493105;
}

/*
 * Holds four resource ID constants, ID_ONE through ID_FOUR, as fixed int literals.
 */
package unnamed;

public final class ViewIds9 {
    public static final int ID_ONE = 2131230905;

    public static final int ID_TWO = 2131230914;

    public static final int ID_THREE = 2131230915;

    public static final int ID_FOUR = 2131232376;
}

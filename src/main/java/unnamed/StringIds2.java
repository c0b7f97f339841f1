/*
 * Holds two resource ID constants as fixed int literals.
 */
package unnamed;

public final class StringIds2 {
    public static final int ID_ONE = 2131493393;

    public static final int ID_TWO = 2131493394;
}

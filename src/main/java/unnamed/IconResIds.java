/*
 * Holds two fixed integer resource identifiers, assigned once in the static initializer.
 */
package unnamed;

public final class IconResIds {

    public static final int primaryResId;

    public static final int secondaryResId;

    static {
        primaryResId = 2131233296;
        secondaryResId = 2131233320;
    }
}

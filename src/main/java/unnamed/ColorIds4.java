/*
 * Holds three integer constants that other code refers to by name.
 */
package unnamed;

public final class ColorIds4 {

    public static final int colorOne = 2131099894;

    public static final int colorThree = 2131100099;

    public static final int colorTwo = 2131099937;
}

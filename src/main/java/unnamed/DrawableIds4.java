/*
 * Holds two integer resource identifier constants.
 */
package unnamed;

public final class DrawableIds4 {
    public static final int drawableOne = 2131230999;
    public static final int drawableTwo = 2131231000;
}

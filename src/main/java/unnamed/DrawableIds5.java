/*
 * Holds four integer constants, named by position, that other code refers to.
 */
package unnamed;

public final class DrawableIds5 {

    public static final int drawableFour = 2131230836;

    public static final int drawableOne = 2131230832;

    public static final int drawableThree = 2131230834;

    public static final int drawableTwo = 2131230833;
}

/*
 * Holds three int constants named as drawable ids, fixed at compile time.
 */
package unnamed;

public final class DrawableIds6 {

  public static final int drawableIdOne = 2131230733;

  public static final int drawableIdTwo = 2131230735;

  public static final int drawableIdThree = 2131230736;
}

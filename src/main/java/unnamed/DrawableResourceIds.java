/*
 * Holds two drawable resource ids as compile-time int constants.
 */
package unnamed;

public final class DrawableResourceIds
{
  public static final int drawableRes1 = 2131230861;
  public static final int drawableRes2 = 2131232315;
}

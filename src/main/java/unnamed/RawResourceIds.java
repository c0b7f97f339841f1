/*
 * Holds a single raw resource id as a compile-time int constant.
 */
package unnamed;

public final class RawResourceIds
{
  public static final int rawRes1 = 2131493882;
}

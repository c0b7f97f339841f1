/*
 * Holds two literal integer constants and two aliases that copy R.string entries of the same name.
 */
package unnamed;

public final class StringRes2
{
  public static final int styleIdA = 2131822466;
  public static final int styleIdB = 2131822467;

  public static final int globalLimitType = R.string.globalLimitType;
  public static final int sameClassLimitType = R.string.sameClassLimitType;
}
